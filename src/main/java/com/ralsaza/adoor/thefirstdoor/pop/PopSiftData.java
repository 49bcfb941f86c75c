/*
 * Holds the fixed option sets for a property search filter and turns the user's picks into query
 * strings. Every option is a static Test object. The private constructor runs once through
 * getInstance and puts these objects into public static lists, one list per filter, so the lists
 * stay empty until getInstance has been called. Callers mark a pick through a Test's matched flag,
 * and only a value of exactly 1 counts as selected. The choose..._Types methods join the property
 * values of one list's selected entries with commas, ChooseAll gathers every selected Test into
 * AllTypes, and ClearAll sets every flag in the lists back to 0.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import com.ralsaza.adoor.thefirstdoor.adpter.Test;

import java.util.ArrayList;
import java.util.List;


/**
 * Most of the state is static, so the single instance mainly serves as the way to trigger filling
 * the lists and to reach the join helpers.
 */
public class PopSiftData {

    /**
     * Set on the first getInstance call; the null check stops later calls from running the
     * constructor again and appending a second copy of each option to the static lists.
     */
    private static PopSiftData instance = null;
    /**
     * Each option is one long-lived object referenced by both its field and its list, so a matched
     * flag set through a list element is the same state that every later query reads.
     */
    private static Test propertyShop = new Test("商铺", "shop", 0);
    private static Test propertyBusiness = new Test("商业", "business", 0);
    private static Test propertyVilla = new Test("别墅", "villa", 0);
    private static Test propertyHouse = new Test("住宅", "house", 0);
    private static Test propertyApartment = new Test("公寓", "apartment", 0);
    private static Test propertyMixedUse = new Test("综合楼", "synthesize", 0);
    private static Test propertyEnterprise = new Test("企业独栋", "enterprise", 0);
    private static Test propertyAffordable = new Test("经济适用房", "affordable", 0);
    private static Test propertyOffices = new Test("写字楼", "offices", 0);

    private static Test brandWanke = new Test("万科", "万科", 0);
    private static Test brandWanda = new Test("万达", "万达", 0);
    private static Test brandJindi = new Test("金地", "金地", 0);
    private static Test brandBiguiyuan = new Test("碧桂园", "碧桂园", 0);
    private static Test brandShoukai = new Test("首开", "首开", 0);
    private static Test brandJinyu = new Test("金隅", "金隅", 0);
    private static Test brandLonghu = new Test("龙湖", "龙湖", 0);

    private static Test unitPrice2To3 = new Test("2-3万/㎡", "2-3", 0);
    private static Test unitPrice3To4 = new Test("3-4万/㎡", "3-4", 0);
    private static Test unitPrice4To5 = new Test("4-5万/㎡", "4-5", 0);
    private static Test unitPrice5To6 = new Test("5-6万/㎡", "5-6", 0);
    private static Test unitPrice6To7 = new Test("6-7万/㎡", "6-7", 0);
    private static Test unitPrice7To8 = new Test("7-8万/㎡", "7-8", 0);
    /**
     * The open-ended top band follows the same pattern as 800-0 and 200-0 below: its second string
     * ends in -0, and its label has no upper bound.
     */
    private static Test unitPriceAbove10 = new Test("10万以上/㎡", "10-0", 0);

    private static Test totalPrice1 = new Test("200万以下", "0-200", 0);
    private static Test totalPrice2 = new Test("200-300万", "200-300", 0);
    private static Test totalPrice3 = new Test("300-400万", "300-400", 0);
    private static Test totalPrice4 = new Test("400-500万", "400-500", 0);
    private static Test totalPrice5 = new Test("500-800万", "500-800", 0);
    private static Test totalPrice6 = new Test("800万以上", "800-0", 0);

    private static Test areaUnder50 = new Test("50m²以下", "0-50", 0);
    private static Test area50To70 = new Test("50-70㎡", "50-70", 0);
    private static Test area70To90 = new Test("70-90㎡", "70-90", 0);
    private static Test area90To110 = new Test("90-110㎡", "90-110", 0);
    private static Test area110To130 = new Test("110-130㎡", "110-130", 0);
    private static Test area130To150 = new Test("130-150㎡", "130-150", 0);
    private static Test area150To200 = new Test("150-200㎡", "150-200", 0);
    private static Test areaAbove200 = new Test("200㎡以上", "200-0", 0);

    private static Test newTagBrandDeveloper = new Test("品牌房企", "品牌房企", 0);
    private static Test newTagNearMetro = new Test("地铁房", "地铁房", 0);
    private static Test newTagFineDecoration = new Test("精装修", "精装修", 0);
    private static Test newTagNoPurchaseLimit = new Test("不限购", "不限购", 0);
    private static Test newTagShopAndHome = new Test("商住两用", "商住两用", 0);
    private static Test newTagDiscount = new Test("优惠楼盘", "优惠楼盘", 0);

    /**
     * These are separate objects from the totalPrice entries above, even though the text is
     * identical, so a flag set on one never shows on the other.
     */
    private static Test oldPriceUnder200 = new Test("200万以下", "0-200", 0);
    private static Test oldPrice200To300 = new Test("200-300万", "200-300", 0);
    private static Test oldPrice300To400 = new Test("300-400万", "300-400", 0);
    private static Test oldPrice400To500 = new Test("400-500万", "400-500", 0);
    private static Test oldPrice500To800 = new Test("500-800万", "500-800", 0);
    private static Test oldPriceAbove800 = new Test("800万以上", "800-0", 0);

    private static Test rentTagViewAnytime = new Test("随时看房", "随时看房", 0);
    /**
     * This is a distinct object from newTagNearMetro and has the same text, so new-home and rental
     * tag picks are tracked independently.
     */
    private static Test rentTagNearMetro = new Test("地铁房", "地铁房", 0);
    private static Test rentTagFineDecoration = new Test("精装修", "精装修", 0);
    private static Test rentTagFirstLet = new Test("首次出租", "首次出租", 0);
    private static Test rentTagOwnBalcony = new Test("独立阳台", "独立阳台", 0);
    private static Test rentTagLift = new Test("有电梯", "有电梯", 0);

    private static Test facingSouth = new Test("朝南", "朝南", 0);
    private static Test facingNorth = new Test("朝北", "朝北", 0);
    private static Test facingWest = new Test("朝西", "朝西", 0);
    private static Test facingEast = new Test("朝东", "朝东", 0);
    private static Test facingNorthSouth = new Test("南北", "南北", 0);

    private static Test decorationFine = new Test("精装", "hardcover", 0);
    private static Test decorationSimple = new Test("简装", "paperback", 0);
    private static Test decorationRough = new Test("毛坯", "rough", 0);

    private static Test layoutOneRoom = new Test("一室", "一室", 0);
    private static Test layoutTwoRooms = new Test("二室", "二室", 0);
    private static Test layoutThreeRooms = new Test("三室", "三室", 0);
    private static Test layoutFourRooms = new Test("四室", "四室", 0);
    private static Test layoutFiveRoomsUp = new Test("五室以上", "五室以上", 0);

    private static Test payMonthly = new Test("月付", "month", 0);
    private static Test payQuarterly = new Test("季付", "season", 0);
    private static Test payHalfYearly = new Test("半年付", "half", 0);
    private static Test payYearly = new Test("年付", "year", 0);

    private static Test rentUnder2000 = new Test("2000以下/月", "0-2000", 0);
    private static Test rent3000To4000 = new Test("3000-4000/月", "3000-4000", 0);
    private static Test rent4000To5000 = new Test("4000-5000/月", "4000-5000", 0);
    private static Test rent5000To6000 = new Test("5000-6000/月", "5000-6000", 0);
    private static Test rent6000To7000 = new Test("6000-7000/月", "6000-7000", 0);
    private static Test rent7000To8000 = new Test("7000-8000/月", "7000-8000", 0);
    /**
     * Although it is declared among the rent bands, this entry is added to ChuZuXingShi as its
     * first choice, not to PriceRend.
     */
    private static Test rentTypeAny = new Test("不限", "all", 0);

    private static Test rentTypeWhole = new Test("整租", "entire", 0);
    private static Test rentTypeShared = new Test("合租", "joint", 0);


    /**
     * The constructor fills these lists, and their order sets the order of every joined string.
     * Because they are public static, any code can read them or change their flags, and code that
     * reads them before getInstance has run finds them empty.
     */
    public static List<Test> Propertys = new ArrayList<>();
    public static List<Test> DiChanPinPai = new ArrayList<>();
    public static List<Test> PriceNew = new ArrayList<>();
    public static List<Test> Area = new ArrayList<>();
    /**
     * The constructor adds nothing to ShuXingNew, ShuXingOld or ShuXingSent; while they are empty,
     * their choose methods return an empty string and they add nothing to AllTypes.
     */
    public static List<Test> ShuXingNew = new ArrayList<>();

    public static List<Test> PriceOld = new ArrayList<>();
    public static List<Test> ShuXingOld = new ArrayList<>();

    public static List<Test> ChaoXiang = new ArrayList<>();
    public static List<Test> ZhuangXiu = new ArrayList<>();
    public static List<Test> HuXing = new ArrayList<>();
    public static List<Test> PayType = new ArrayList<>();
    public static List<Test> PriceRend = new ArrayList<>();
    public static List<Test> ChuZuXingShi = new ArrayList<>();
    public static List<Test> ShuXingSent = new ArrayList<>();
    /**
     * ChooseAll rebuilds this list; ClearAll does not touch it, so it keeps the last gathered
     * picks until ChooseAll runs again.
     */
    public static List<Test> AllTypes = new ArrayList<>();
    /**
     * Every choose..._Types method reuses this one builder. Each call resets it first and returns
     * a new String from toString, so a value already returned is not changed by later calls.
     */
    private StringBuilder mBuidler = new StringBuilder();

    /**
     * The adds run once per instance and in a fixed order within each list; that order, not the
     * order the user picked in, decides how values appear in joined strings and in AllTypes.
     */
    private PopSiftData() {
        Propertys.add(propertyShop);
        Propertys.add(propertyBusiness);
        Propertys.add(propertyVilla);
        Propertys.add(propertyHouse);
        Propertys.add(propertyApartment);
        Propertys.add(propertyMixedUse);
        Propertys.add(propertyEnterprise);
        Propertys.add(propertyAffordable);
        Propertys.add(propertyOffices);

        DiChanPinPai.add(brandWanke);
        DiChanPinPai.add(brandWanda);
        DiChanPinPai.add(brandJindi);
        DiChanPinPai.add(brandBiguiyuan);
        DiChanPinPai.add(brandShoukai);
        DiChanPinPai.add(brandJinyu);
        DiChanPinPai.add(brandLonghu);

        PriceNew.add(unitPrice2To3);
        PriceNew.add(unitPrice3To4);
        PriceNew.add(unitPrice4To5);
        PriceNew.add(unitPrice5To6);
        PriceNew.add(unitPrice6To7);
        PriceNew.add(unitPrice7To8);
        PriceNew.add(unitPriceAbove10);

        Area.add(areaUnder50);
        Area.add(area50To70);
        Area.add(area70To90);
        Area.add(area90To110);
        Area.add(area110To130);
        Area.add(area130To150);
        Area.add(area150To200);
        Area.add(areaAbove200);

        PriceOld.add(oldPriceUnder200);
        PriceOld.add(oldPrice200To300);
        PriceOld.add(oldPrice300To400);
        PriceOld.add(oldPrice400To500);
        PriceOld.add(oldPrice500To800);
        PriceOld.add(oldPriceAbove800);

        ChaoXiang.add(facingSouth);
        ChaoXiang.add(facingNorth);
        ChaoXiang.add(facingWest);
        ChaoXiang.add(facingEast);
        ChaoXiang.add(facingNorthSouth);

        ZhuangXiu.add(decorationFine);
        ZhuangXiu.add(decorationSimple);
        ZhuangXiu.add(decorationRough);

        HuXing.add(layoutOneRoom);
        HuXing.add(layoutTwoRooms);
        HuXing.add(layoutThreeRooms);
        HuXing.add(layoutFourRooms);
        HuXing.add(layoutFiveRoomsUp);

        PayType.add(payMonthly);
        PayType.add(payQuarterly);
        PayType.add(payHalfYearly);
        PayType.add(payYearly);

        PriceRend.add(rentUnder2000);
        PriceRend.add(rent3000To4000);
        PriceRend.add(rent4000To5000);
        PriceRend.add(rent5000To6000);
        PriceRend.add(rent6000To7000);
        PriceRend.add(rent7000To8000);

        ChuZuXingShi.add(rentTypeAny);
        ChuZuXingShi.add(rentTypeWhole);
        ChuZuXingShi.add(rentTypeShared);



    }

    /**
     * Lazily creates the shared instance; callers must go through here at least once before
     * relying on the static option lists.
     */
    public static PopSiftData getInstance() {
        if (instance == null) {
            instance = new PopSiftData();
        }
        return instance;
    }

    /**
     * Resets the flag to 0 on every entry of all fourteen lists so no earlier pick survives;
     * AllTypes is left as it is.
     */
    public void ClearAll() {
        clearMatched(Propertys);
        clearMatched(DiChanPinPai);
        clearMatched(PriceNew);
        clearMatched(Area);
        clearMatched(ShuXingNew);
        clearMatched(PriceOld);
        clearMatched(ShuXingOld);
        clearMatched(ChaoXiang);
        clearMatched(ZhuangXiu);
        clearMatched(HuXing);
        clearMatched(PayType);
        clearMatched(PriceRend);
        clearMatched(ChuZuXingShi);
        clearMatched(ShuXingSent);

    }

    /**
     * AllTypes is emptied first so repeated calls do not add the same Test twice; the lists are
     * then scanned in a fixed order, so AllTypes groups picks by filter.
     */
    public void ChooseAll() {
        AllTypes.clear();
        chooseType(Propertys);
        chooseType(DiChanPinPai);
        chooseType(PriceNew);
        chooseType(Area);
        chooseType(ShuXingNew);
        chooseType(PriceOld);
        chooseType(ShuXingOld);
        chooseType(ChaoXiang);
        chooseType(ZhuangXiu);
        chooseType(HuXing);
        chooseType(PayType);
        chooseType(PriceRend);
        chooseType(ChuZuXingShi);
        chooseType(ShuXingSent);


    }

    /**
     * Only appends and never clears, so it relies on ChooseAll having emptied AllTypes beforehand.
     */
    private void chooseType(List<Test> options) {

        for (Test test : options) {
            // Only the value 1 marks a pick; 0 or any other value is skipped.
            if (test.getMatched() == 1) {
                AllTypes.add(test);
            }
        }
    }

    private void clearMatched(List<Test> options) {
        for (Test test : options) {
            test.setMatched(0);
        }
    }

    /**
     * Joins the property values of the selected Propertys entries. For example, if only shop and
     * villa are matched, the builder holds shop,villa, and after the trailing comma is trimmed the
     * result is shop,villa.
     */
    public String choosePropertys_Types() {
        // The builder is shared, so without this reset the text from the previous choose call
        // would appear at the front of this result.
        mBuidler.setLength(0);
        for (Test test : Propertys) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        // Each appended value is followed by a comma, so only the last character needs removing.
        // With nothing selected the length is 0, nothing is trimmed, and the method returns an
        // empty string.
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over DiChanPinPai, so several brands come back as one comma-separated
     * string in list order.
     */
    public String chooseDiChanPinPai_Types() {
        mBuidler.setLength(0);
        for (Test test : DiChanPinPai) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over the unit price bands; a selected open-ended band contributes its
     * value as stored, for example 10-0.
     */
    public String choosePriceNew_Types() {
        mBuidler.setLength(0);
        for (Test test : PriceNew) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over Area. The output follows list order, so picking 90-110 before
     * 0-50 still yields the 0-50 value first.
     */
    public String chooseArea_Types() {
        mBuidler.setLength(0);
        for (Test test : Area) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over ShuXingNew and returns an empty string while that list has no
     * entries.
     */
    public String chooseShuXingNew_Types() {
        mBuidler.setLength(0);
        for (Test test : ShuXingNew) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over PriceOld, whose objects are independent of the new-home price
     * lists.
     */
    public String choosePriceOld_Types() {
        mBuidler.setLength(0);
        for (Test test : PriceOld) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over ShuXingOld and returns an empty string while that list has no
     * entries.
     */
    public String chooseShuXingOld_Types() {
        mBuidler.setLength(0);
        for (Test test : ShuXingOld) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over ChaoXiang; the combined 南北 entry is a separate option, so
     * choosing it and 朝南 sends both values.
     */
    public String chooseChaoXiang_Types() {
        mBuidler.setLength(0);
        for (Test test : ChaoXiang) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over ZhuangXiu and returns one value per selected finish.
     */
    public String chooseZhuangXiu_Types() {
        mBuidler.setLength(0);
        for (Test test : ZhuangXiu) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over HuXing, in list order from one room upward.
     */
    public String chooseHuXing_Types() {
        mBuidler.setLength(0);
        for (Test test : HuXing) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over PayType; nothing limits the pick to one entry, so several
     * payment values can be returned together.
     */
    public String choosePayType_Types() {
        mBuidler.setLength(0);
        for (Test test : PayType) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over PriceRend and builds its result only from the bands in that
     * list.
     */
    public String choosePriceRend_Types() {
        mBuidler.setLength(0);
        for (Test test : PriceRend) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over ChuZuXingShi. Nothing here excludes the all entry when a
     * specific type is also matched, so both values are returned together.
     */
    public String chooseChuZuXingShi_Types() {
        mBuidler.setLength(0);
        for (Test test : ChuZuXingShi) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

    /**
     * Performs the same join over ShuXingSent and returns an empty string while that list has no
     * entries.
     */
    public String chooseChuShuXingSent_Types() {
        mBuidler.setLength(0);
        for (Test test : ShuXingSent) {
            if (test.getMatched() == 1) {
                mBuidler.append(test.getProperty_value()).append(",");
            }
        }
        if (mBuidler.length() > 1) {
            mBuidler.deleteCharAt(mBuidler.length() - 1);
        }
        return mBuidler.toString();
    }

}
