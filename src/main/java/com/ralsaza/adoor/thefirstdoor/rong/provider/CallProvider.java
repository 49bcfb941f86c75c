/*
 * Renders a call message in a Rong IM conversation as one of four card sections and opens its
 * detail screen from a button. bindView checks house_type first, and it takes precedence over
 * entrust_type. Values 1, 2 and 3 show linear_new, linear_second and linear_rent, while a
 * non-empty entrust_type instead shows linear_sale. The same precedence decides the type extra
 * passed to CallOrderActivity when look_detail is tapped. newView keeps the Context that this
 * listener reads, so it must have run before a tap.
 */
package com.ralsaza.adoor.thefirstdoor.rong.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.order.CallOrderActivity;
import com.ralsaza.adoor.thefirstdoor.rong.message.CallMessage;
import com.ralsaza.adoor.thefirstdoor.utils.TextUtil;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Portrait and send progress are shown, and the bubble stays on its sender's side.
 */
@ProviderTag(messageContent = CallMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class CallProvider extends IContainerItemProvider.MessageProvider<CallMessage> {

    /**
     * Holds the Context of the latest newView call for the click listener in bindView.
     */
    private Context context;

    /**
     * Every view is looked up again by id on each bind, and the visibility of each section is set
     * explicitly only by the branches that match.
     */
    @Override
    public void bindView(View v, int position, final CallMessage data, UIMessage message) {

        TextView tvContent = (TextView) v.findViewById(R.id.content);
        TextView look_detail = (TextView) v.findViewById(R.id.look_detail);
        AutoLinearLayout whole_view = (AutoLinearLayout) v.findViewById(R.id.whole_view);

        // All four sections are looked up on every bind, and the branches below make at most one
        // of them visible.
        AutoLinearLayout linear_new = (AutoLinearLayout) v.findViewById(R.id.linear_new);

        TextView tv_new_adress = (TextView) v.findViewById(R.id.tv_new_adress);
        TextView tv_new_house_name = (TextView) v.findViewById(R.id.tv_new_house_name);
        TextView tv_new_property_name = (TextView) v.findViewById(R.id.tv_new_property_name);
        TextView tv_new_price = (TextView) v.findViewById(R.id.tv_new_price);
        TextView tv_new_build_area = (TextView) v.findViewById(R.id.tv_new_build_area);

        AutoLinearLayout linear_second = (AutoLinearLayout) v.findViewById(R.id.linear_second);
        TextView tv_second_adress = (TextView) v.findViewById(R.id.tv_second_adress);
        TextView tv_second_house_name = (TextView) v.findViewById(R.id.tv_second_house_name);
        TextView tv_second_property_name = (TextView) v.findViewById(R.id.tv_second_property_name);
        TextView tv_second_price = (TextView) v.findViewById(R.id.tv_second_price);
        TextView tv_second_build_area = (TextView) v.findViewById(R.id.tv_second_build_area);
        TextView tv_second_orient = (TextView) v.findViewById(R.id.tv_second_orient);
        TextView tv_second_renovation = (TextView) v.findViewById(R.id.tv_second_renovation);

        AutoLinearLayout linear_rent = (AutoLinearLayout) v.findViewById(R.id.linear_rent);
        TextView tv_rent_adress = (TextView) v.findViewById(R.id.tv_rent_adress);
        TextView tv_rent_house_name = (TextView) v.findViewById(R.id.tv_rent_house_name);
        TextView tv_rent_property_name = (TextView) v.findViewById(R.id.tv_rent_property_name);
        TextView tv_rent_layout = (TextView) v.findViewById(R.id.tv_rent_layout);
        TextView tv_rent_build_area = (TextView) v.findViewById(R.id.tv_rent_build_area);
        TextView tv_rent_orient = (TextView) v.findViewById(R.id.tv_rent_orient);
        TextView tv_rent_renovation = (TextView) v.findViewById(R.id.tv_rent_renovation);
        TextView tv_rent_price = (TextView) v.findViewById(R.id.tv_rent_price);
        TextView tv_rent_payment_name = (TextView) v.findViewById(R.id.tv_rent_payment_name);
        TextView tv_rent_type_name = (TextView) v.findViewById(R.id.tv_rent_type_name);

        AutoLinearLayout linear_sale = (AutoLinearLayout) v.findViewById(R.id.linear_sale);
        TextView tv_sale_preject_name = (TextView) v.findViewById(R.id.tv_sale_preject);
        TextView tv_sale_entrust_type = (TextView) v.findViewById(R.id.tv_sale_entrust_type);
        TextView tv_sale_property_name = (TextView) v.findViewById(R.id.tv_sale_property_name);
        TextView tv_sale_adress = (TextView) v.findViewById(R.id.tv_sale_adress);
        TextView tv_sale_price = (TextView) v.findViewById(R.id.tv_sale_price);



        tvContent.setText(data.getContent());
        // house_type is checked before entrust_type, so a message carrying both renders as a house
        // card with linear_sale hidden. When both are empty no visibility is changed, and the
        // sections keep whatever state they already had.
        if (!TextUtil.isEmpty(data.getHouse_type())) {
            linear_sale.setVisibility(View.GONE);
            if ("1".equals(data.getHouse_type())) {
                // Prefixing with an empty string turns any value into text, and a null reference
                // becomes the word null.
                tv_new_adress.setText("" + data.getAddress());
                tv_new_house_name.setText("" + data.getHouse_type_name());
                tv_new_property_name.setText("物业类型：" + data.getProperty_name());
                // Type 1 labels the price as an average (均价), while type 2 uses total (总价) and
                // type 3 uses rent (租金).
                tv_new_price.setText("均价：" + data.getPrice());
                tv_new_build_area.setText("建筑面积：" + data.getBuild_area());

                linear_new.setVisibility(View.VISIBLE);
                linear_second.setVisibility(View.GONE);
                linear_rent.setVisibility(View.GONE);

            } else if ("2".equals(data.getHouse_type())) {
                // Type 2 shows only linear_second and adds orientation and renovation rows.
                linear_new.setVisibility(View.GONE);
                linear_second.setVisibility(View.VISIBLE);
                linear_rent.setVisibility(View.GONE);

                tv_second_adress.setText("" + data.getAddress());
                tv_second_house_name.setText("" + data.getHouse_type_name());
                tv_second_property_name.setText("物业类型：" + data.getProperty_name());
                tv_second_price.setText("总价：" + data.getPrice());
                tv_second_build_area.setText("建筑面积：" + data.getBuild_area());
                tv_second_orient.setText("朝向：" + data.getOrient());
                tv_second_renovation.setText("装修：" + data.getRenovation_name());

            } else if ("3".equals(data.getHouse_type())) {

                // Type 3 shows only linear_rent, which also carries layout, payment and rent-type
                // rows.
                linear_new.setVisibility(View.GONE);
                linear_second.setVisibility(View.GONE);
                linear_rent.setVisibility(View.VISIBLE);

                tv_rent_adress.setText("" + data.getAddress());
                tv_rent_house_name.setText("" + data.getHouse_type_name());
                tv_rent_property_name.setText("物业类型：" + data.getProperty_name());
                tv_rent_layout.setText("户型：" + data.getLayout());
                tv_rent_build_area.setText("建筑面积：" + data.getBuild_area());
                tv_rent_orient.setText("朝向：" + data.getOrient());
                tv_rent_renovation.setText("装修：" + data.getRenovation_name());
                tv_rent_price.setText("租金：" + data.getPrice());
                tv_rent_payment_name.setText("付款方式：" + data.getPayment_name());
                tv_rent_type_name.setText("出租方式：" + data.getRent_type_name());
            } else {
                // Any other non-empty house_type, e.g. 4, hides all three house sections, leaving
                // just the content text.
                linear_new.setVisibility(View.GONE);
                linear_second.setVisibility(View.GONE);
                linear_rent.setVisibility(View.GONE);
            }
        } else if(!TextUtil.isEmpty(data.getEntrust_type())){
            // Entrust messages hide the three house sections and show linear_sale. This happens
            // even when entrust_type is neither sale nor rent, in which case its rows are not
            // rewritten.
            linear_new.setVisibility(View.GONE);
            linear_second.setVisibility(View.GONE);
            linear_rent.setVisibility(View.GONE);

            linear_sale.setVisibility(View.VISIBLE);
            if ("sale".equals(data.getEntrust_type())) {

                tv_sale_preject_name.setText("" + data.getProject_name());
                tv_sale_entrust_type.setText("" + data.getEntrust_type_name());
                tv_sale_property_name.setText("区域：" + data.getAddress());
                tv_sale_adress.setText("详细地址：" + data.getDetail_address());
                // Sale and rent fill the same five rows and differ only in the price label, 期望售价
                // versus 期望租金.
                tv_sale_price.setText("期望售价：" + data.getPrice());

            } else if ("rent".equals(data.getEntrust_type())) {

                tv_sale_preject_name.setText("" + data.getProject_name());
                tv_sale_entrust_type.setText("" + data.getEntrust_type_name());
                tv_sale_property_name.setText("区域：" + data.getAddress());
                tv_sale_adress.setText("详细地址：" + data.getDetail_address());
                tv_sale_price.setText("期望租金：" + data.getPrice());

            }
        }
        //设置背景图片
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            whole_view.setBackgroundResource(R.mipmap.right_lines);
        } else {
            whole_view.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap uses the same precedence as the display, so a non-empty house_type opens
                // the record with type order.
                if (!TextUtil.isEmpty(data.getHouse_type())) {
                    // The id is turned into text before the check, so only an id whose text is
                    // empty blocks the tap. A null id passes as the text null.
                    if (!TextUtil.isEmpty("" + data.getId())) {
                        Intent intent = new Intent(context, CallOrderActivity.class);
                        intent.putExtra("id", "" + data.getId());
                        intent.putExtra("type", "order");
                        context.startActivity(intent);
                    }
                } else if(!TextUtil.isEmpty(""+data.getEntrust_type())){
                    // sale maps to type sale and every other value to type rent; the id is sent as
                    // text in both cases.
                    if ("sale".equals(data.getEntrust_type())) {
                        Intent intent = new Intent(context, CallOrderActivity.class);
                        intent.putExtra("id", "" + data.getId());
                        intent.putExtra("type", "sale");
                        context.startActivity(intent);

                    } else {
                        Intent intent = new Intent(context, CallOrderActivity.class);
                        intent.putExtra("id", "" + data.getId());
                        intent.putExtra("type", "rent");
                        context.startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public Spannable getContentSummary(CallMessage data) {
        if (data != null) {
            return new SpannableString(data.getContent());
        }
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CallMessage data, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, CallMessage data, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = View.inflate(context, R.layout.call_provider_view, null);
        return view;
    }

}
