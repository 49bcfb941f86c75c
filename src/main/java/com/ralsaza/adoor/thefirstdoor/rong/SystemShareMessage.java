/*
 * Defines an io.rong custom message that carries a share-reward notice: text fields, a sender
 * identifier and numeric id, a house id, a nickname and an optional nested ShareReward. The
 * message crosses two boundaries. For the network, encode turns it into a UTF-8 JSON object and
 * the byte[] constructor reads it back using the same keys, with share_reward as a nested object
 * built by parseJsonToShareReard. Inside the process, writeToParcel flattens it into a Parcel and
 * the Parcel constructor rebuilds it through CREATOR. ShareReward repeats that Parcel pattern for
 * its own fields.
 */
package com.ralsaza.adoor.thefirstdoor.rong;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the messaging library matches to pick this class; the two flags
 * are OR-ed, so the message is both persisted and counted.
 */
@MessageTag(value = "OD:ShareBonusMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemShareMessage extends MessageContent{

	private String content; // 内容
	private String title;  // 标题
	private String house_id; //房源ID
	/**
	 * Optional: stays null when the JSON has no share_reward key, and encode then leaves that key
	 * out.
	 */
	private ShareReward share_reward;
	/**
	 * Sender identifier; the byte[] constructor compares it with "onedoor" to choose the house id
	 * key, and the provider compares it with "map" to choose the reward amount.
	 */
	private String from;
	/**
	 * A primitive, so encode always writes it; a message built without one sends 0.
	 */
	private int from_id;
	private String nickname;



	/**
	 * Factory for outgoing messages; it sets every field of this class but not the user info held
	 * by MessageContent.
	 */
	public static SystemShareMessage obtain(String content, String from, String title,int from_id, String house_id, ShareReward share_reward,String nickname) {
		SystemShareMessage message = new SystemShareMessage();
		message.content = content;
		message.from = from;
		message.title = title;
		message.from_id = from_id;
		message.house_id = house_id;
		message.share_reward = share_reward;
		message.nickname = nickname;
		return message;
	}

	/**
	 * Leaves every string and the reward null and from_id at 0, for obtain to fill in.
	 */
	public SystemShareMessage() {
	}

	/**
	 * Decodes the UTF-8 JSON payload. A missing String key before from_id and the house id leaves
	 * its field null. from_id and nickname are required: if one is missing, the exception is only
	 * logged, and every field after it stays null, so a partly filled message is returned.
	 */
	public SystemShareMessage(byte[] data) {
		String jsonStr = null;
		try {
			jsonStr = new String(data, "UTF-8");
			JSONObject jsonObj = new JSONObject(jsonStr);
			// optString with a null fallback keeps a missing key as null, instead of the empty
			// string that optString(name) would return.
			setContent(jsonObj.optString("content", null));
			setFrom(jsonObj.optString("from", null));
			setTitle(jsonObj.optString("title", null));
			setFrom_id(jsonObj.getInt("from_id"));
			// The house id key depends on the sender: "house_id" when from is "onedoor", otherwise
			// "houses_id". encode always writes "house_id", so that key is read when "houses_id"
			// is absent.
			if("onedoor".equals(getFrom())) {
				setHouse_id(jsonObj.optString("house_id", null));
			} else {
				setHouse_id(jsonObj.has("houses_id") ? jsonObj.getString("houses_id") : jsonObj.optString("house_id", null));
			}
			// user and share_reward are optional; when a key is absent, the user info or the
			// reward stays null.
			if (jsonObj.has("user")) {
				setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
			}
			if (jsonObj.has("share_reward")) {
				setShare_reward(parseJsonToShareReard(jsonObj.getJSONObject("share_reward")));
			}
			setNickname(jsonObj.getString("nickname"));
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage());
		} catch (UnsupportedEncodingException e1) {
		}
	}

	/**
	 * Builds a ShareReward from the nested share_reward object. Every key is optional: optInt
	 * gives 0 and optString gives "" for a missing key, so, unlike the outer fields, absent reward
	 * strings become empty rather than null. The arguments follow the constructor's order, in
	 * which width, height and image url come before avatar, link image, house name and silver.
	 */
	public ShareReward parseJsonToShareReard(JSONObject jsonObj) {
		int share_reward_id = jsonObj.optInt("share_reward_id");
		String share_type = jsonObj.optString("share_type");
		String share_image = jsonObj.optString("share_image");
		String share_link = jsonObj.optString("share_link");
		int silver_amount = jsonObj.optInt("silver_amount");
		// The counts are kept as text: a JSON number such as 3 is read as "3", and encode writes
		// the string back.
		String share_rest_count = jsonObj.optString("share_rest_count");
		String share_max_count = jsonObj.optString("share_max_count");
		int share_live_id = jsonObj.optInt("share_live_id");
		int silver_amount_client = jsonObj.optInt("silver_amount_client");
		String share_content = jsonObj.optString("share_content");
		String share_live_avatar = jsonObj.optString("share_live_avatar");
		String share_link_image = jsonObj.optString("share_link_image");
		String share_house_name = jsonObj.optString("share_house_name");
		String share_image_url = jsonObj.optString("share_image_url");
		int share_image_width = jsonObj.optInt("share_image_width");
		int share_image_height = jsonObj.optInt("share_image_height");
		// Also text; the provider turns it into an int with Integer.valueOf for messages from
		// "map".
		String share_silver = jsonObj.optString("share_silver");
		ShareReward shareReward = new ShareReward(share_reward_id, share_type, share_image,
				share_link, silver_amount, share_rest_count, share_max_count, share_live_id, silver_amount_client,
				share_content, share_image_width, share_image_height, share_image_url, share_live_avatar, share_link_image, share_house_name, share_silver);

		return shareReward;
	}

	/**
	 * Reads the fields in the exact order writeToParcel writes them: content, title, house id,
	 * user info, reward, from_id, from, nickname. Reordering one side without the other shifts
	 * every later value into the wrong field.
	 */
	public SystemShareMessage(Parcel in) {
		setContent(ParcelUtils.readFromParcel(in));
		setTitle(ParcelUtils.readFromParcel(in));
		setHouse_id(ParcelUtils.readFromParcel(in));
		setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
		setShare_reward(ParcelUtils.readFromParcel(in, ShareReward.class));
		setFrom_id(ParcelUtils.readIntFromParcel(in));
		setFrom(ParcelUtils.readFromParcel(in));
		setNickname(ParcelUtils.readFromParcel(in));
	}

	/**
	 * No file descriptors are written, so the flag set is 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	/**
	 * Serializes to the JSON read by the byte[] constructor. With Android's org.json, put with a
	 * null value removes the key, so null string fields are left out and decode restores them as
	 * null through the optString null fallback. A JSONException is only logged, and the keys
	 * written before it are still returned. The method returns null only when the UTF-8 encoding
	 * fails.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("content",content);
			jsonObj.put("from",from);
			jsonObj.put("title",title);
			jsonObj.put("from_id",from_id);
			jsonObj.put("house_id",house_id);
			if (getJSONUserInfo() != null)
				jsonObj.putOpt("user", getJSONUserInfo());
			if (getShare_reward() != null) {
				// The nested keys match the names parseJsonToShareReard reads, so reward values
				// round-trip, except that a null reward string comes back as "".
				JSONObject jsonObj_ShareReward = new JSONObject();
				jsonObj_ShareReward.put("share_reward_id",share_reward.getShare_reward_id());
				jsonObj_ShareReward.put("share_type",share_reward.getShare_type());
				jsonObj_ShareReward.put("share_image",share_reward.getShare_image());
				jsonObj_ShareReward.put("share_link",share_reward.getShare_link());
				jsonObj_ShareReward.put("silver_amount",share_reward.getSilver_amount());
				jsonObj_ShareReward.put("share_rest_count",share_reward.getShare_rest_count());
				jsonObj_ShareReward.put("share_max_count",share_reward.getShare_max_count());
				jsonObj_ShareReward.put("share_live_id",share_reward.getShare_live_id());
				jsonObj_ShareReward.put("silver_amount_client",share_reward.getSilver_amount_client());
				jsonObj_ShareReward.put("share_content", share_reward.getShare_content());
				jsonObj_ShareReward.put("share_live_avatar",share_reward.getShare_live_avatar());;
				jsonObj_ShareReward.put("share_link_image",share_reward.getShare_link_image());
				jsonObj_ShareReward.put("share_house_name",share_reward.getShare_house_name());
				jsonObj_ShareReward.put("share_silver",share_reward.getShare_silver());
				jsonObj_ShareReward.put("share_image_url",share_reward.getShare_image_url());
				jsonObj_ShareReward.put("share_image_width", share_reward.getShare_image_width());
				jsonObj_ShareReward.put("share_image_height",share_reward.getShare_image_height());

				jsonObj.putOpt("share_reward",jsonObj_ShareReward);
			}
			jsonObj.put("nickname",nickname);
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage());
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Writes in the order the Parcel constructor reads; the user info comes from the
	 * MessageContent getter, not from a field of this class.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeToParcel(dest, content);
		ParcelUtils.writeToParcel(dest, title);
		ParcelUtils.writeToParcel(dest, house_id);
		ParcelUtils.writeToParcel(dest, getUserInfo());
		ParcelUtils.writeToParcel(dest, getShare_reward());
		ParcelUtils.writeToParcel(dest, from_id);
		ParcelUtils.writeToParcel(dest, from);
		ParcelUtils.writeToParcel(dest, nickname);
	}

	/**
	 * Rebuilds messages through the Parcel constructor; newArray only allocates the array.
	 */
	public static final Creator<SystemShareMessage> CREATOR = new Creator<SystemShareMessage>() {

		@Override
		public SystemShareMessage createFromParcel(Parcel source) {
			return new SystemShareMessage(source);
		}

		@Override
		public SystemShareMessage[] newArray(int size) {
			return new SystemShareMessage[size];
		}
	};

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public ShareReward getShare_reward() {
		return share_reward;
	}

	public void setShare_reward(ShareReward share_reward) {
		this.share_reward = share_reward;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public int getFrom_id() {
		return from_id;
	}

	public void setFrom_id(int from_id) {
		this.from_id = from_id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Leaves out from, from_id, nickname and the user info; the reward is printed through
	 * ShareReward.toString.
	 */
	@Override
	public String toString() {
		return "SystemShareMessage{" +
				"content='" + content + '\'' +
				", title='" + title + '\'' +
				", house_id='" + house_id + '\'' +
				", share_reward=" + share_reward +
				'}';
	}

	/**
	 * Reward details nested in a share message. The outer class moves them through JSON, and this
	 * class moves them through a Parcel with its own writeToParcel, Parcel constructor and
	 * CREATOR.
	 */
	public static class ShareReward implements Parcelable{

		/**
		 * Reads 17 values in the order writeToParcel writes them; each readInt and readString must
		 * line up with the matching write, or every later field gets the wrong data.
		 */
		protected ShareReward(Parcel in) {
			share_reward_id = in.readInt();
			share_type = in.readString();
			share_image = in.readString();
			share_link = in.readString();
			silver_amount = in.readInt();
			share_rest_count =  in.readString();
			share_max_count = in.readString();
			share_live_id = in.readInt();
			silver_amount_client = in.readInt();
			share_content = in.readString();
			share_live_avatar = in.readString();;
			share_link_image = in.readString();
			share_house_name = in.readString();
			share_image_url = in.readString();
			share_image_width = in.readInt();
			share_image_height = in.readInt();
			share_silver = in.readString();
		}

		private int house_id;

		public int getHouse_id() {
			return house_id;
		}

		public void setHouse_id(int house_id) {
			this.house_id = house_id;
		}

		private String share_rest_count;

		public String getShare_rest_count() {
			return share_rest_count;
		}

		public void setShare_rest_count(String share_rest_count) {
			this.share_rest_count = share_rest_count;
		}

		private String share_max_count;

		public String getShare_max_count() {
			return share_max_count;
		}

		public void setShare_max_count(String share_max_count) {
			this.share_max_count = share_max_count;
		}

		private String share_silver;

		public String getShare_silver() {
			return share_silver;
		}

		public void setShare_silver(String share_silver) {
			this.share_silver = share_silver;
		}

		/**
		 * The argument order differs from the field declaration order: width, height and image url
		 * come before avatar, link image, house name and silver. parseJsonToShareReard depends on
		 * this order, and adjacent arguments of the same type can be swapped with no compile
		 * error.
		 */
		public ShareReward(int share_reward_id, String share_type, String share_image, String share_link, int silver_amount,
						   String share_rest_count, String share_max_count, int share_live_id, int silver_amount_client, String share_content,
						   int share_image_width, int share_image_height, String share_image_url, String share_live_avatar, String share_link_image,
						   String share_house_name, String share_silver) {
			this.share_reward_id = share_reward_id;
			this.share_type = share_type;
			this.share_image = share_image;
			this.share_link = share_link;
			this.silver_amount = silver_amount;
			this.share_rest_count =  share_rest_count;
			this.share_max_count = share_max_count;
			this.share_live_id = share_live_id;
			this.silver_amount_client = silver_amount_client;
			this.share_content = share_content;
			this.share_image_width = share_image_width;
			this.share_image_height = share_image_height;
			this.share_image_url = share_image_url;
			this.share_live_avatar = share_live_avatar;
			this.share_link_image = share_link_image;
			this.share_house_name = share_house_name;
			this.share_silver = share_silver;
		}

		/**
		 * Leaves ints at 0 and strings null, for the setters to fill in.
		 */
		public ShareReward() {

		}

		private int share_reward_id;
		private String share_type;
		private String share_image;
		private String share_link;
		public int silver_amount;
		private int share_live_id;
		private int silver_amount_client;
		private String share_content;
		private String share_house_name;
        public String share_image_url;

		public String getShare_house_name() {
			return share_house_name;
		}

		public void setShare_house_name(String share_house_name) {
			this.share_house_name = share_house_name;
		}

		private String share_link_image;

		public String getShare_link_image() {
			return share_link_image;
		}

		public void setShare_link_image(String share_link_image) {
			this.share_link_image = share_link_image;
		}

        public String getShare_image_url() {
            return share_image_url;
        }

        public void setShare_image_url(String share_image_url) {
            this.share_image_url = share_image_url;
        }

        private String share_live_avatar;

		public String getShare_live_avatar() {
			return share_live_avatar;
		}

		public void setShare_live_avatar(String share_live_avatar) {
			this.share_live_avatar = share_live_avatar;
		}

		private int share_image_width;
		private int share_image_height;

		public int getShare_image_width() {
			return share_image_width;
		}

		public void setShare_image_width(int share_image_width) {
			this.share_image_width = share_image_width;
		}

		public int getShare_image_height() {
			return share_image_height;
		}

		public void setShare_image_height(int share_image_height) {
			this.share_image_height = share_image_height;
		}

		public String getShare_content() {
			return share_content;
		}

		public void setShare_content(String share_content) {
			this.share_content = share_content;
		}

		public int getShare_reward_id() {
			return share_reward_id;
		}

		public void setShare_reward_id(int share_reward_id) {
			this.share_reward_id = share_reward_id;
		}

		public String getShare_type() {
			return share_type;
		}

		public void setShare_type(String share_type) {
			this.share_type = share_type;
		}

		public String getShare_image() {
			return share_image;
		}

		public void setShare_image(String share_image) {
			this.share_image = share_image;
		}

		public String getShare_link() {
			return share_link;
		}

		public void setShare_link(String share_link) {
			this.share_link = share_link;
		}

		public int getSilver_amount() {
			return silver_amount;
		}

		public void setSilver_amount(int silver_amount) {
			this.silver_amount = silver_amount;
		}

		public int getShare_live_id() {
			return share_live_id;
		}

		public void setShare_live_id(int share_live_id) {
			this.share_live_id = share_live_id;
		}

		public int getSilver_amount_client() {
			return silver_amount_client;
		}

		public void setSilver_amount_client(int silver_amount_client) {
			this.silver_amount_client = silver_amount_client;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Mirrors the Parcel constructor; a field added here must be read at the same position
		 * there.
		 */
		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeInt(share_reward_id);
			parcel.writeString(share_type);
			parcel.writeString(share_image);
			parcel.writeString(share_link);
			parcel.writeInt(silver_amount);
			parcel.writeString(share_rest_count);
			parcel.writeString(share_max_count);
			parcel.writeInt(share_live_id);
			parcel.writeInt(silver_amount_client);
			parcel.writeString(share_content);
			parcel.writeString(share_live_avatar);;
			parcel.writeString(share_link_image);
			parcel.writeString(share_house_name);
			parcel.writeString(share_image_url);
			parcel.writeInt(share_image_width);
			parcel.writeInt(share_image_height);
			parcel.writeString(share_silver);
		}

		public static final Creator<ShareReward> CREATOR = new Creator<ShareReward>() {
			@Override
			public ShareReward createFromParcel(Parcel in) {
				return new ShareReward(in);
			}

			@Override
			public ShareReward[] newArray(int size) {
				return new ShareReward[size];
			}
		};

		@Override
		public String toString() {
			return "ShareReward{" +
					"share_reward_id=" + share_reward_id +
					", share_type='" + share_type + '\'' +
					", share_image='" + share_image + '\'' +
					", share_link='" + share_link + '\'' +
					", silver_amount=" + silver_amount +
					", share_rest_count=" + share_rest_count +
					", share_max_count=" + share_max_count +
					", share_live_id=" + share_live_id +
					", silver_amount_client=" + silver_amount_client +
					", share_content='" + share_content + '\'' +
					", share_image_width=" + share_image_width +
					", share_image_height=" + share_image_height +
                    ", share_image_url='" + share_image_url + '\'' +
					", share_live_avatar='" + share_live_avatar + '\'' +
					", share_link_image='" + share_link_image + '\'' +
					", share_house_name='" + share_house_name + '\'' +
					", share_silver='" + share_silver + '\'' +
					'}';
		}
	}
}
