/*
 * Creates a new topic from a name, a description and up to nine images, or edits an existing one
 * when the launching intent carries a non-empty house_id. In edit mode getHttp loads the stored
 * topic, and addCreate fills the fields and selImageList with images that keep their server ids.
 * The image row is an ImagePickerAdapter that receives mHandler, whose messages open a delete
 * dialog, a preview or the picker; their results return through onActivityResult. On submit
 * postTopic validates the input and postPhone uploads each image lacking an id. Once mImagelist
 * holds one id per selected image, postContent sends the form.
 */
package com.ralsaza.adoor.thefirstdoor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.WeakDataHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.adpter.ImagePickerAdapter;
import com.ralsaza.adoor.thefirstdoor.entitty.param.House_idParam;
import com.ralsaza.adoor.thefirstdoor.entity.EditNewHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.GetImageEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.CustomStringCallBack;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.NetUtils;
import com.ralsaza.adoor.thefirstdoor.utils.GlideImageLoader;
import com.ralsaza.adoor.thefirstdoor.utils.ImageFactory;
import com.ralsaza.adoor.thefirstdoor.utils.To;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicCreateActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @Bind(R.id.ivTopBarLeft)
    ImageView ivTopBarLeft;
    @Bind(R.id.tvTopBarTitle)
    TextView tvTopBarTitle;
    @Bind(R.id.projectName)
    EditText projectName;
    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.btnFinish)
    Button btnFinish;
    private String mName;
    private String mContent;
    /**
     * Upper bound on selected images, given to both the adapter and the picker; the picker's limit
     * is later lowered to this minus the current count.
     */
    private int maxImgCount = 9;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Created in initWidget and handed to the adapter; each change to it is followed by
     * adapter.setImages so the row shows the new list.
     */
    private ArrayList<ImageItem> selImageList;
    private ImagePickerAdapter adapter;
    /**
     * Server image ids collected for the current submission; when its size equals selImageList's
     * size, postContent runs.
     */
    private ArrayList<Integer> mImagelist = new ArrayList<>();
    /**
     * The same ids joined with commas for the project_img field, for example "5,7,12".
     */
    private String mImageString="";
    /**
     * Non-empty only in edit mode. It selects the title, whether getHttp runs, which branch
     * postPhone takes and the action postContent sends.
     */
    private String house_id;

    @Override
    protected int getContentViewId() {
        return R.layout.topic_create_activity;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // getHttp starts here, before initWidget creates selImageList and adapter. addCreate uses
        // both, so it relies on the response arriving after initViews returns.
        house_id=getIntent().getStringExtra("house_id");
        if(!TextUtils.isEmpty(house_id)){
            tvTopBarTitle.setText("编辑");
            House_idParam house_idParam=new House_idParam();
            house_idParam.setHouse_id(house_id);
            getHttp(house_idParam.toString());
        }else{
            tvTopBarTitle.setText("创建话题");
        }
        ivTopBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initImagePicker();
        initWidget();
       btnFinish.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               postTopic();
           }
       });
    }

    /**
     * The checks run in a fixed order and only the first failure is toasted; all three must pass
     * before any upload starts.
     */
    private void postTopic() {
        mName=projectName.getText().toString();
        mContent=content.getText().toString();
        if(TextUtils.isEmpty(mName)){
            To.toast("请输入话题名称");
        }else if(selImageList.size()<1){
            To.toast("请选择话题图片");
        }else if(TextUtils.isEmpty(mContent)){
            To.toast("请简单介绍直播内容");
        }else{
            postPhone();
        }
    }
    /**
     * Handed to ImagePickerAdapter in initWidget. what 1000 asks to delete the image at the given
     * position and 2000 asks to preview it; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            int position;
            switch (msg.what) {
                case 1000:
                    position = msg.getData().getInt("position");

                    showDeleteDialog(position);
                    break;
                case 2000:
                    position = msg.getData().getInt("position");
                    // If looking up the image at position throws, for example for a position past
                    // the end of the list, the catch opens the image grid instead of a preview. An
                    // image whose path is null opens nothing.
                    try {
                        if (adapter.getImages().get(position).path != null) {
                            Intent intentPreview = new Intent(TopicCreateActivity.this.mContext, ImagePreviewDelActivity.class);
                            // The preview screen reads the list through WeakDataHolder under this
                            // key. onActivityResult reads the same key back after a RESULT_CODE_BACK result.
                            WeakDataHolder.getInstance().saveData("extra_image_items", adapter.getImages());
                            intentPreview.putExtra("selected_image_position", position);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        }
                    } catch (Exception e) {
                        // Only the free slots may be picked: with 9 allowed and 4 selected, the
                        // limit becomes 5.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(TopicCreateActivity.this.mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                    }

                    break;

                default:
                    break;
            }

        }


    };

    private void postPhone() {
        // Both collections are always appended together, so clearing them here resets an earlier,
        // possibly partial, attempt; without this a resubmit would count stale ids.
        if(mImagelist.size()>0){
            mImagelist.clear();
            mImageString="";
        }
        if(TextUtils.isEmpty(house_id)){
            for (int i = 0; i < selImageList.size(); i++) {
                ImageFactory factory = new ImageFactory();
                // Each image is compressed into upload_<index>.jpg in the cache directory, so the
                // same index overwrites the same file on every submission.
                String path = factory.compressImage(selImageList.get(i).path, new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                setPicToTypeView(path);
            }
        }else{
            for (int i = 0; i < selImageList.size(); i++) {
                //判断是否为直接URL
                if(!TextUtils.isEmpty(selImageList.get(i).imageId+"")){
                    // Edit-mode example with three images whose ids are 5, 7 and 0: 5 and 7 are
                    // appended at once, giving "5,7" and a count of 2. The third image is
                    // uploaded, and when its id 12 arrives the string becomes "5,7,12", the count
                    // reaches 3 and postContent runs.
                    if(selImageList.get(i).imageId==0){
                        ImageFactory factory = new ImageFactory();
                        String path = factory.compressImage(selImageList.get(i).path, new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                        setPicToTypeView(path);
                    }else{
                        mImagelist.add(selImageList.get(i).imageId);
                        if(TextUtils.isEmpty(mImageString)){
                            mImageString=selImageList.get(i).imageId+"";
                        }else{
                            mImageString=mImageString+","+selImageList.get(i).imageId;
                        }
                        if(mImagelist.size()==selImageList.size()){
                            postContent();
                        }
                    }
                }else{
                    ImageFactory factory = new ImageFactory();
                    String path = factory.compressImage(selImageList.get(i).path, new File(getCacheDir(), "upload_" + i + ".jpg").getAbsolutePath(), 50);
                    setPicToTypeView(path);
                }
            }
        }
    }

    /**
     * Uploads one compressed file and, on a success status, adds the returned id to both
     * collections. Each call opens the progress dialog and each response closes it. An error or a
     * non-success status adds no id, so the count stays below selImageList's size and postContent
     * is not reached on that attempt.
     */
    private void setPicToTypeView(String Imagepath) {
        initProgressDialog(true, "提交中...");
        try {
            File file = new File(Imagepath);
            getData("1003/android", "company.jpg", file, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    netError();
                    dissmissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    dissmissProgress();
                    JSONObject jsob = null;
                    try {
                        jsob = new JSONObject(response);
                        // Only status "100000" counts as success, here and in getHttp.
                        if (jsob.getString("status").equals("100000")) {
                            Gson gson = new Gson();
                            GetImageEntity entity = gson.fromJson(response, GetImageEntity.class);
                            int imageId = entity.getData().getId();

                            mImagelist.add(imageId);

                            if(TextUtils.isEmpty(mImageString)){
                                mImageString=""+imageId;
                            }else{
                                mImageString=mImageString+","+imageId;
                            }
                            // Ids are appended in the order responses arrive, so the string need
                            // not follow the selection order.
                            if(mImagelist.size()==selImageList.size()){
                                postContent();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        netError();
                    }
                }

            });
        } catch (Exception e) {}
    }
    /**
     * Sends the form to NetUtils.mTopicCreate, with action "edit" and the house id in edit mode,
     * otherwise "create" with an empty house_id. Success closes the screen; failure only shows a
     * toast, so the user can submit again.
     */
    private void postContent() {
        initProgressDialog(true, "提交中...");
        Map<String, Object> params = new HashMap<>();

        params.put("project_name", mName);
        params.put("remark", mContent);
        params.put("project_img", mImageString);
        if (!TextUtils.isEmpty(house_id)) {
            params.put("action", "edit");
            params.put("house_id", house_id);
        } else {
            params.put("action", "create");
            params.put("house_id","");
        }
        NetUtils.mTopicCreate(params, new CustomStringCallBack() {
            @Override
            public void onError() {
                dissmissProgress();
                To.toast("创建失败");
            }

            @Override
            public void onSucess(String data) {
                dissmissProgress();
                To.toast("创建成功");
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initVariables() {

    }
    /**
     * Loads the topic named by data from 1229/android. A success status with a data object is
     * parsed and passed to addCreate; success without data, or any other status, shows a toast.
     * The dialog is closed after the try block, so parse errors still close it, while onError
     * closes it for network failures.
     */
    public void getHttp(final String data) {
        //请求服务器
        initProgressDialog(true, "加载中...");
        getData("1229/android", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                netError();
                dissmissProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("1229/android", data.toString() + "  " + response);
                JSONObject dataJson;//返回数据
                try {
                    dataJson = new JSONObject(response);
                    if (dataJson.getString("status").equals("100000")) {
                        if (dataJson.optJSONObject("data") != null) {
                            //请求成功
                            //解析数据
                            Gson gson = new Gson();
                            EditNewHouseEntity liveHouseEntity = gson.fromJson(response, EditNewHouseEntity.class);
                            addCreate(liveHouseEntity);
                        } else {
                            ToastMessage.showToast(mContext, "数据为空");
                        }
                    } else {
                        ToastMessage.showToast(mContext, dataJson.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dissmissProgress();
            }
        });
    }
    /**
     * Replaces the current selection with the server's images. Each item takes file_url as its
     * path and the server id as imageId, which postPhone later reuses instead of uploading.
     */
    private void addCreate(EditNewHouseEntity liveHouseEntity) {

        if(selImageList.size()>0){
            selImageList.clear();
        }
        projectName.setText(""+liveHouseEntity.data.project_name);
        content.setText(""+liveHouseEntity.data.remark);
        List<EditNewHouseEntity.DataBean.ProjectImgBean> project_img = liveHouseEntity.data.project_img;
        for (int i=0;i<project_img.size();i++){
            ImageItem imageItem=new ImageItem();
            imageItem.path=project_img.get(i).file_url;
            imageItem.imageId=project_img.get(i).id;
            selImageList.add(imageItem);
            adapter.setImages(selImageList);
        }
    }

    private void initWidget() {

        selImageList = new ArrayList<>();
        // The adapter receives the cap and mHandler, through which its item actions reach this
        // activity.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, mHandler);
        adapter.setOnItemClickListener(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerView.setLayoutManager(linearLayoutManager);
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
    }


    private void initImagePicker() {

        // ImagePicker is a singleton, so these settings apply to the next picker launch; the
        // preview handler later overwrites the select limit.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Asks before removing the image at position. Confirming removes it from selImageList and
     * refreshes the adapter; cancelling does nothing.
     */
    private void showDeleteDialog(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");

        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (selImageList.size() > 0) {

                    selImageList.remove(position);
                    adapter.setImages(selImageList);
                }
            }
        });

        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS carries newly picked items in "extra_result_items"; they are appended to the
        // current selection.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) WeakDataHolder.getInstance().getData("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through TopicCreateActivity$$ViewBinder; onDestroy unbinds them
        // after the base class has been destroyed.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
