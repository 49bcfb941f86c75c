/*
 * Shows the brokers linked to one house listing, one row per broker, and shows a placeholder row
 * when the list is empty. Each broker row gets an avatar, a sex icon, a shortened nickname and an
 * authorized or unauthorized look. Its chat, phone and authorize controls act on that row's
 * broker. Authorizing posts the house id and broker id to the server. On the success status the
 * same holder is switched to the authorized look and message 1000 goes to the Handler the caller
 * supplied.
 */
package com.ralsaza.adoor.thefirstdoor.adpter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.ChuShouParam;
import com.ralsaza.adoor.thefirstdoor.entity.MySaleEntity;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.ralsaza.adoor.thefirstdoor.utils.RingUp;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MySaleHorizontalListViewAdapter extends BaseAdapter {
	private Context mContext;
	private List<MySaleEntity.DataBean.DetailsBean.BrokerBean> mList;
	private LayoutInflater mInflater;
	/**
	 * White is resolved from resources once and used as the background of rows that are not yet
	 * authorized.
	 */
	private final int color;
	/**
	 * Listing id sent with every authorize request from this adapter.
	 */
	private int houseId;
	/**
	 * Receives a message with what 1000 after each successful authorization.
	 */
	Handler mHandler;

	public MySaleHorizontalListViewAdapter(Context context, List<MySaleEntity.DataBean.DetailsBean.BrokerBean> list, int houseId,Handler mHandler) {
		mContext = context;
		mList = list;
		this.houseId = houseId;
		this.mHandler = mHandler;
		color = context.getResources().getColor(R.color.white);
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// An empty list still reports one row so that getView can draw the placeholder. For
		// example, 0 brokers gives 1 row and 3 brokers gives 3 rows.
		return mList.size()==0?1:mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(mList.size()==0){
			// The placeholder is inflated fresh each time and gets no tag. That is how the branch
			// below tells it apart from a broker row.
			convertView = View.inflate(mContext, R.layout.non_authorizer, null);
		}else {
			// A recycled view with no tag is the placeholder, so a new broker row is inflated
			// instead of casting a missing holder.
			if (convertView == null || convertView.getTag() == null) {
				convertView = mInflater.inflate(R.layout.horizontal_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Any sex value other than "male", null included, gets the second icon.
			if ("male".equals(mList.get(position).getSex())) {
				holder.mSex.setImageResource(R.mipmap.nan_new);
			} else {
				holder.mSex.setImageResource(R.mipmap.nv_new);
			}

			Glide.with(mContext).load(mList.get(position).getAvatar_image()).into(holder.mIcon);
			String nickname = mList.get(position).getNickname();
			// Nicknames longer than three characters keep their first three and get "..." added,
			// so "abcdef" becomes "abc...". Names of three characters or fewer show as they are.
			if(nickname.length()>3){
				String newName = nickname.substring(0,3);
				holder.mName.setText(newName+"...");
			}else{
				holder.mName.setText(nickname);
			}
			// Both branches set the badge, the button and the background, so a recycled view never
			// keeps the previous broker's state.
			if(mList.get(position).isIs_broker_entrusts()){
				holder.has_authorize.setVisibility(View.VISIBLE);
				holder.authorize_hi.setVisibility(View.GONE);
				holder.single_layout.setBackgroundColor(Color.WHITE);
				holder.single_layout.setBackgroundResource(R.drawable.gray_kong_small_bg);
			}else{
				holder.has_authorize.setVisibility(View.GONE);
				holder.authorize_hi.setVisibility(View.VISIBLE);
				holder.single_layout.setBackgroundColor(color);
			}
			// Listeners are replaced on each bind, so a recycled view's clicks act on the position
			// it shows now. The holder is passed along so a later server reply can update this row
			// in place.
			holder.authorize_hi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.i("44444","委托他---");
					//委托他
					toAuthorizeHi(position, holder);
				}
			});

			holder.mMessage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Opens a RongIM private chat keyed by the broker uid as a string and titled
					// with the full, uncut nickname.
					RongIM.getInstance().startPrivateChat(mContext,String.valueOf(mList.get(position).getBroker_uid()), mList.get(position).getNickname());
				}
			});

			holder.mPhone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String phoneNum = mList.get(position).getSecret_mobile();
					// Only a null number is refused with a toast. Any other value goes to
					// callPhone.
					if(phoneNum==null){
						ToastMessage.showToast(mContext,"电话号码为空！");
					}else {
						RingUp.getInstance().callPhone(mContext, phoneNum);
					}
				}
			});
		}

		return convertView;
	}

	/**
	 * Builds the request from houseId and this position's broker uid. The outcome is reported only
	 * through toasts, the holder and the handler.
	 */
	private void toAuthorizeHi(int position, final ViewHolder holder) {
		//委托经纪人
		ChuShouParam chuShouParam = new ChuShouParam();
		chuShouParam.setEntrusts_house_id(houseId);
		chuShouParam.setBroker_id(mList.get(position).getBroker_uid());

		// The request sends the app version code and the stored app_token as a Bearer header. The
		// param object's toString is sent as the data field.
		OkHttpUtils.post()
				.addParams("app_version", String.valueOf(AppUtils.getVersionCode(mContext)))
				.addHeader("Authorization", "Bearer " + PreferencesUtils.getString(mContext, "app_token"))
				.url(Urls.WEB_SERVER_PATH + "1137/android")
				.addParams("data", chuShouParam.toString())
				.build()
				.execute(new StringCallback() {
					// On a network failure the code logs and shows a toast, and the row keeps its
					// unauthorized look.
					@Override
					public void onError(Call call, Exception e, int id) {
						Log.i("1137","1137--"+e.toString());
						ToastMessage.showToast(mContext,"委托失败，请检查网络");
					}

					@Override
					public void onResponse(String response, int id) {
						Log.i("1137","1137--"+response);
						try {
							JSONObject dataJson = new JSONObject(response);
							// Status 100000 is success. Status 100113 shows the limit message
							// about at most three brokers. Any other status changes nothing and
							// shows nothing.
							if(dataJson.getString("status").equals("100000")){
								ToastMessage.showToast(mContext,"委托成功");
								holder.authorize_hi.setVisibility(View.GONE);
								holder.has_authorize.setVisibility(View.VISIBLE);
								// The drawable set next replaces this color, as in getView.
								holder.single_layout.setBackgroundColor(Color.WHITE);
								holder.single_layout.setBackgroundResource(R.drawable.gray_kong_small_bg);

								// A bare message whose what field is 1000 is what the handler's
								// owner sees as "authorization done".
								Message msg = new Message();
								msg.what = 1000;//标识
								mHandler.sendMessage(msg);//告诉主线程执行任务

							}else if(dataJson.getString("status").equals("100113")) {
								ToastMessage.showToast(mContext, "您最多可委托三名经纪人");
							}
						} catch (Exception e) {
							// A body that is not JSON, or that has no status, ends up here and is
							// only printed.
							e.printStackTrace();
						}
					}
				});
	}

	static class ViewHolder {
		@Bind(R.id.icon)
		CircleImageView mIcon;
		@Bind(R.id.name)
		TextView mName;
		@Bind(R.id.sex)
		ImageView mSex;
		@Bind(R.id.message)
		ImageView mMessage;
		@Bind(R.id.phone)
		ImageView mPhone;
		@Bind(R.id.authorize_hi)
		TextView authorize_hi;
		@Bind(R.id.has_authorize)
		LinearLayout has_authorize;
		@Bind(R.id.single_layout)
		LinearLayout single_layout;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
