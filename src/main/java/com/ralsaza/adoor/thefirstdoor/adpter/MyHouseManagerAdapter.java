/*
 * Lists the user's own house entries, one row per entry with a name, an edit action and a delete
 * action. Edit opens one of four editing screens, chosen from the house type, and passes the row's
 * id with flag 1. Delete first asks for confirmation. It then posts the id through OkhttpUtils
 * while a progress dialog shows. On a success status it removes the entry and hands the list back
 * through setData.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.EditNewHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.EditOldHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.EditRentHouseAct;
import com.ralsaza.adoor.thefirstdoor.activity.HouseManagerActivity;
import com.ralsaza.adoor.thefirstdoor.activity.TopicCreateActivity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DeleteParam;
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseListEntity;
import com.ralsaza.adoor.thefirstdoor.rong.OkhttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;

/*
* 我的房源Adapter
* */

public class MyHouseManagerAdapter extends MBaseAdapter<NewHouseListEntity.DataBean>{
    /**
     * A single intent shared by every row's edit listener and reassigned on each edit click, not
     * one held per row.
     */
    private Intent intent;

    /**
     * The context is used to start the edit screens and to build the dialog. On delete it is cast
     * to HouseManagerActivity, so deleting needs the adapter to be built with that activity.
     */
    public MyHouseManagerAdapter(List<NewHouseListEntity.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A view-holder is built only when a new row view is inflated and is kept in the view's
        // tag. Recycled views read it back and skip the findViewById lookups.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.house_manager_item,null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewHouseListEntity.DataBean listData = list.get(position);
        viewHolder.tv_name.setText(listData.project_name);
        // Listeners are attached again on every bind so that they capture the current position.
        // For example, a recycled view that showed row 0 and now shows row 5 will act on row 5.
        setonclick(viewHolder,position);
        return convertView;
    }

    private void setonclick(ViewHolder viewHolder, final int position) {
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the edit screen is chosen by the house type of the first entry
                if(list.get(0).getHouseType().equals("new")){
                    intent = new Intent(context, EditNewHouseAct.class);
                }else if(list.get(0).getHouseType().equals("old")){
                    intent = new Intent(context, EditOldHouseAct.class);
                }else if(list.get(0).getHouseType().equals("rent")){
                    intent = new Intent(context, EditRentHouseAct.class);
                }else if(list.get(0).getHouseType().equals("topics")){
                    intent = new Intent(context, TopicCreateActivity.class);
                }
                // The id is joined with an empty string so the extra is sent as a String, and the
                // int flag 1 goes with it.
                intent.putExtra("house_id", list.get(position).id + "");
                intent.putExtra("flag",1);
                context.startActivity(intent);
            }
        });

        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            // Filled in only when the user confirms, and read later by the network callbacks to
            // dismiss the progress dialog.
            HouseManagerActivity mContext;
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setTitle("删除房源会将您的视频回放\n一并删除")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // If the context is not a HouseManagerActivity, this cast throws a
                                // ClassCastException before any request is sent.
                                mContext = (HouseManagerActivity) context;
                                mContext.initProgressDialog(true,"删除中...");
                                DeleteParam params = new DeleteParam();
                                // The entry object is captured now, so the success callback
                                // removes this same object by equality. Using an index could point
                                // elsewhere if the list changed while the request was pending.
                                final NewHouseListEntity.DataBean item = list.get(position);
                                params.setHouse_id(item.id+"");
                                // An anonymous subclass supplies the success and error callbacks.
                                // The request starts only when getDataByPost is called below.
                                OkhttpUtils okHttpUtils = new OkhttpUtils(context) {
                                    @Override
                                    protected void resultSuccess(String response, int id) {
                                        Log.i("ggg","成功了"+response.toString());
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // Only status "100000" removes the row. Other statuses
                                            // dismiss the progress dialog and show a message.
                                            if(jsonObject.getString("status").equals("100000")){
                                                mContext.dissmissProgress();
                                                Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                                                // The entry captured at confirm time is removed.
                                                // After the removal, later entries move down by one,
                                                // and the list is passed back through setData.
                                                list.remove(item);
                                                setData(list);
                                            }else{
                                                mContext.dissmissProgress();
                                                Toast.makeText(context,"删除失败",Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            mContext.dissmissProgress();
                                            Toast.makeText(context,"删除失败",Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void resultError(Call call, Exception e, int id) {
                                        mContext.dissmissProgress();
                                        Log.i("ggg","失败了");
                                    }
                                };
                                // The parameter object is sent as the POST body in the form given
                                // by its toString.
                                okHttpUtils.getDataByPost("1051/android",params.toString());
                            }
                        })
                        .setNegativeButton("取消",null)
                        .create().show();
            }
        });
    }

    /**
     * Holds the three text views of one row so rebinding a recycled view does not search its
     * hierarchy again.
     */
    class ViewHolder{
        TextView tv_name;
        TextView tv_delete,tv_edit;
    }
}
