/*
 * Binds one MyOrderBean.DataEntity to the myorder_list_item layout, turning its fields into
 * label-prefixed texts across many TextViews. The constructor takes every view from the array that
 * mapBindings fills and then calls invalidateAll, so the first binding pass covers every view.
 * setItem stores the item, sets a dirty bit and asks for a rebind. executeBindings later copies
 * and clears the dirty bits under the object's lock, reads the item's fields, joins each with a
 * string resource and writes the results into the views. The static inflate and bind methods are
 * the ways to build an instance, and bind first checks the root view's tag.
 */
package com.ralsaza.adoor.thefirstdoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.bean.MyOrderBean;

public class MyorderListItemBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included layouts to pass to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the bindings array. Slots 27 to 40 belong to views that have
     * an id but no bound expression. Slots 0 to 26 are the views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.endof, 27);
        sViewsWithIds.put(R.id.look_new_house, 28);
        sViewsWithIds.put(R.id.rv_list1, 29);
        sViewsWithIds.put(R.id.look_rent_house, 30);
        sViewsWithIds.put(R.id.rv_list2, 31);
        sViewsWithIds.put(R.id.look_two_house, 32);
        sViewsWithIds.put(R.id.rv_list3, 33);
        sViewsWithIds.put(R.id.details, 34);
        sViewsWithIds.put(R.id.xiangqing_tv, 35);
        sViewsWithIds.put(R.id.xiangqing_image, 36);
        sViewsWithIds.put(R.id.text_below, 37);
        sViewsWithIds.put(R.id.number_sum, 38);
        sViewsWithIds.put(R.id.text_after, 39);
        sViewsWithIds.put(R.id.go_look, 40);
    }
    // views
    public final LinearLayout details;
    public final TextView endof;
    public final TextView goLook;
    public final TextView houseType;
    public final LinearLayout lookNewHouse;
    public final LinearLayout lookRentHouse;
    public final LinearLayout lookTwoHouse;
    /**
     * The mboundView fields are private because only executeBindings writes to them. Their numbers
     * match their slots in the bindings array.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView25;
    private final TextView mboundView26;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final TextView numberSum;
    public final RecyclerView rvList1;
    public final RecyclerView rvList2;
    public final RecyclerView rvList3;
    public final TextView textAfter;
    public final TextView textBelow;
    public final ImageView xiangqingImage;
    public final TextView xiangqingTv;
    // variables
    private MyOrderBean.DataEntity mItem;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs. Bit 0x1 means the item changed and bit 0x2 means
     * everything must be refreshed.
     */
    private long mDirtyFlags = -1;

    /**
     * The 0 passed to super is the count of observable local fields, which is why onFieldChange
     * has nothing to handle.
     */
    public MyorderListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 41 is the size of the array, slots 0 through 40, and must be larger than the highest
        // slot in sViewsWithIds. The casts below depend on each slot holding the view type the
        // layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.details = (LinearLayout) bindings[34];
        this.endof = (TextView) bindings[27];
        this.goLook = (TextView) bindings[40];
        this.houseType = (TextView) bindings[2];
        // Each tagged view's tag was used only to find its slot, so it is cleared once the view
        // has been captured.
        this.houseType.setTag(null);
        this.lookNewHouse = (LinearLayout) bindings[28];
        this.lookRentHouse = (LinearLayout) bindings[30];
        this.lookTwoHouse = (LinearLayout) bindings[32];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.numberSum = (TextView) bindings[38];
        this.rvList1 = (RecyclerView) bindings[29];
        this.rvList2 = (RecyclerView) bindings[31];
        this.rvList3 = (RecyclerView) bindings[33];
        this.textAfter = (TextView) bindings[39];
        this.textBelow = (TextView) bindings[37];
        this.xiangqingImage = (ImageView) bindings[36];
        this.xiangqingTv = (TextView) bindings[35];
        // Stores this binding on the root view so that DataBindingUtil can get it back from that
        // view later.
        setRootTag(root);
        // Forces a full first pass. Without it the views would keep their layout defaults until
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setItem and executeBindings also read and write.
        synchronized(this) {
                // This assigns the flag instead of OR-ing it in, so a pending 0x1 is dropped.
                // Nothing is lost, because 0x2 also passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still set. It turns false once executeBindings has
        // copied the bits and cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setItem((com.ralsaza.adoor.thefirstdoor.activity.bean.MyOrderBean.DataEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. In that case executeBindings shows each label followed by "null", and the
     * unlabelled views get null text. The field is written outside the lock and only the dirty bit
     * is set inside it.
     */
    public void setItem(MyOrderBean.DataEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that variable 1 changed, then schedules
        // executeBindings rather than running it right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public MyOrderBean.DataEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset while holding the lock. A setItem that runs during this
        // pass then sets a new bit and triggers another pass, so its update is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringMyRentM = null;
        java.lang.String androidStringMyPrope = null;
        java.lang.String androidStringMyOrder = null;
        java.lang.String priceItem = null;
        java.lang.String AndroidStringMyPrope1 = null;
        java.lang.String paymentItem = null;
        java.lang.String androidStringMyConst = null;
        java.lang.String androidStringMyWayMb = null;
        java.lang.String androidStringMyModel = null;
        java.lang.String androidStringMyAreaM = null;
        java.lang.String androidStringMyNoteM = null;
        // The item is read once into a local variable, so every text in this pass comes from the
        // same object even if setItem replaces mItem meanwhile.
        com.ralsaza.adoor.thefirstdoor.activity.bean.MyOrderBean.DataEntity item = mItem;
        java.lang.String houseTypeItem = null;
        java.lang.String androidStringMyDecor = null;
        java.lang.String createdAtItem = null;
        java.lang.String buildAreaItem = null;
        java.lang.String androidStringMyPayme = null;
        java.lang.String AndroidStringMyDecor1 = null;
        java.lang.String rentTypeItem = null;
        java.lang.String propertyItem = null;
        java.lang.String renovationItem = null;
        java.lang.String orientItem = null;
        java.lang.String AndroidStringMyConst1 = null;
        java.lang.String layoutItem = null;
        java.lang.String cityItem = null;
        java.lang.String remarkItem = null;
        java.lang.String AndroidStringMyAreaM1 = null;
        java.lang.String AndroidStringMyAreaM2 = null;
        java.lang.String androidStringMyTotal = null;
        java.lang.String androidStringMyTowar = null;
        java.lang.String AndroidStringMyNoteM1 = null;
        java.lang.String AndroidStringMyTowar1 = null;
        java.lang.String AndroidStringMyTotal1 = null;
        java.lang.String AndroidStringMyNoteM2 = null;
        java.lang.String AndroidStringMyPrope2 = null;
        java.lang.String rewardItem = null;
        java.lang.String AndroidStringMyConst2 = null;

        // Either bit triggers a full recompute of every string. For example, right after
        // construction the flags are 0x2, 0x2 & 0x3 = 2, which is not zero, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the item is null every field local stays null. Java string concatenation
                // then writes "null", so the price line becomes the my_rent text followed by
                // "null". Fields also feed several views each: price goes to views 8, 15 and 21,
                // build_area to 6, 12 and 22, property to 5, 10 and 20, and city to 1, 7, 18 and
                // 25.
                if (item != null) {
                    // read item.price
                    priceItem = item.getPrice();
                    // read item.payment
                    paymentItem = item.getPayment();
                    // read item.house_type
                    houseTypeItem = item.getHouse_type();
                    // read item.created_at
                    createdAtItem = item.getCreated_at();
                    // read item.build_area
                    buildAreaItem = item.getBuild_area();
                    // read item.rent_type
                    rentTypeItem = item.getRent_type();
                    // read item.property
                    propertyItem = item.getProperty();
                    // read item.renovation
                    renovationItem = item.getRenovation();
                    // read item.orient
                    orientItem = item.getOrient();
                    // read item.layout
                    layoutItem = item.getLayout();
                    // read item.city
                    cityItem = item.getCity();
                    // read item.remark
                    remarkItem = item.getRemark();
                    // read item.reward
                    rewardItem = item.getReward();
                }

                // read @string/my_rent + item.price
                androidStringMyRentM = mboundView15.getResources().getString(R.string.my_rent) + priceItem;


                // read @string/my_total_price + item.price
                androidStringMyTotal = mboundView8.getResources().getString(R.string.my_total_price) + priceItem;


                // read @string/my_total_price + item.price
                AndroidStringMyTotal1 = mboundView21.getResources().getString(R.string.my_total_price) + priceItem;
                // read @string/my_payment + item.payment
                androidStringMyPayme = mboundView16.getResources().getString(R.string.my_payment) + paymentItem;
                // read @string/my_construction_area + item.build_area
                androidStringMyConst = mboundView22.getResources().getString(R.string.my_construction_area) + buildAreaItem;

                // read @string/my_construction_area + item.build_area
                AndroidStringMyConst1 = mboundView6.getResources().getString(R.string.my_construction_area) + buildAreaItem;
                // read @string/my_construction_area + item.build_area
                AndroidStringMyConst2 = mboundView12.getResources().getString(R.string.my_construction_area) + buildAreaItem;
                // read @string/my_way + item.rent_type
                androidStringMyWayMb = mboundView17.getResources().getString(R.string.my_way) + rentTypeItem;
                // read @string/my_property_type + item.property
                androidStringMyPrope = mboundView10.getResources().getString(R.string.my_property_type) + propertyItem;

                // read @string/my_property_type + item.property
                AndroidStringMyPrope1 = mboundView20.getResources().getString(R.string.my_property_type) + propertyItem;
                // read @string/my_property_type + item.property
                AndroidStringMyPrope2 = mboundView5.getResources().getString(R.string.my_property_type) + propertyItem;
                // read @string/my_decorate + item.renovation
                androidStringMyDecor = mboundView24.getResources().getString(R.string.my_decorate) + renovationItem;
                // read @string/my_decorate + item.renovation
                AndroidStringMyDecor1 = mboundView14.getResources().getString(R.string.my_decorate) + renovationItem;
                // read @string/my_toward + item.orient
                androidStringMyTowar = mboundView23.getResources().getString(R.string.my_toward) + orientItem;
                // read @string/my_toward + item.orient
                AndroidStringMyTowar1 = mboundView13.getResources().getString(R.string.my_toward) + orientItem;
                // read @string/my_model + item.layout
                androidStringMyModel = mboundView11.getResources().getString(R.string.my_model) + layoutItem;
                // read @string/my_area + item.city
                androidStringMyAreaM = mboundView7.getResources().getString(R.string.my_area) + cityItem;

                // read @string/my_area + item.city
                AndroidStringMyAreaM1 = mboundView18.getResources().getString(R.string.my_area) + cityItem;
                // read @string/my_area + item.city
                AndroidStringMyAreaM2 = mboundView25.getResources().getString(R.string.my_area) + cityItem;
                // read @string/my_note + item.remark
                androidStringMyNoteM = mboundView26.getResources().getString(R.string.my_note) + remarkItem;
                // read @string/my_note + item.remark
                AndroidStringMyNoteM1 = mboundView9.getResources().getString(R.string.my_note) + remarkItem;

                // read @string/my_note + item.remark
                AndroidStringMyNoteM2 = mboundView19.getResources().getString(R.string.my_note) + remarkItem;
                // read @string/my_order_admire + item.reward
                androidStringMyOrder = mboundView3.getResources().getString(R.string.my_order_admire) + rewardItem;
        }
        // Uses the same mask as the compute block, so the views are written only on a pass where
        // their strings were just rebuilt. A pass with no dirty bits changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // houseType, mboundView1 (city) and mboundView4 (created_at) get the raw field values
            // with no label, so a null field leaves them with null text rather than "null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseType, houseTypeItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cityItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, androidStringMyPrope);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, androidStringMyModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, AndroidStringMyConst2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, AndroidStringMyTowar1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, AndroidStringMyDecor1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, androidStringMyRentM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, androidStringMyPayme);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, androidStringMyWayMb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, AndroidStringMyAreaM1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, AndroidStringMyNoteM2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, AndroidStringMyPrope1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, AndroidStringMyTotal1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, androidStringMyConst);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, androidStringMyTowar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, androidStringMyDecor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, AndroidStringMyAreaM2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, androidStringMyNoteM);
            // mboundView3 is the only view that shows reward, under the my_order_admire label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidStringMyOrder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, createdAtItem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, AndroidStringMyPrope2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, AndroidStringMyConst1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidStringMyAreaM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, androidStringMyTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, AndroidStringMyNoteM1);
        }
    }
    /**
     * Uses the default binding component. The overload it calls inflates the layout and builds the
     * binding.
     */
    public static MyorderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyorderListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates myorder_list_item into root, attaches the result when
        // attachToRoot is true, and returns the binding for that view.
        return DataBindingUtil.<MyorderListItemBinding>inflate(inflater, R.layout.myorder_list_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the parent's layout params are not applied to the root view.
     */
    public static MyorderListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyorderListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind and its tag
        // check.
        return bind(inflater.inflate(R.layout.myorder_list_item, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component.
     */
    public static MyorderListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyorderListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/myorder_list_item_0". A view from another
        // layout, or one with a null tag, fails the equals test and throws, with the actual tag in
        // the message.
        if (!"layout/myorder_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every bind and inflate path ends at this constructor, which maps the views and runs
        // invalidateAll.
        return new MyorderListItemBinding(bindingComponent, view);
    }
}
