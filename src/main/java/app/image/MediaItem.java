/*
 * Models one media entry with an id, metadata, counters and selection flags, and can be sorted and
 * sent through a Parcel. equals and hashCode rest on mediaId when it is present, and the natural
 * order puts newer timestamps first. writeToParcel and the Parcel constructor must handle fields
 * in the same sequence, so a field added to one needs the same position in the other.
 */
package app.image;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable, Comparable<MediaItem> {

	/**
	 * 构造函数
	 */
	public MediaItem() {
	}

	/**
	 * 设置标识ID
	 * 
	 * @param value
	 */
	public void setMediaId(String value) {
		mediaId = value;
	}

	/**
	 * 获取标识ID
	 * 
	 * @return
	 */
	public String getMediaId() {
		return mediaId;
	}
	
	/**
	 * 设置标题
	 * @param mTitle
	 */
	public void setTitle(String mTitle) {
		this.title = mTitle;
	}
	
	/**
	 * 设置图片大小
	 * @param mSize
	 */
	public void setSize(long mSize) {
		this.size = mSize;
	}

	/**
	 * 设置媒体所属分类
	 * 
	 * @param value
	 */
	public void setCategory(String value) {
		category = value;
	}

	/**
	 * 设置扩展数据
	 * 
	 * @param value
	 */
	public void setExtra(String value) {
		extra = value;
	}

	/**
	 * 设置时间戳
	 * 
	 * @param value
	 */
	public void setTimestamp(long value) {
		timestamp = value;
	}

	/**
	 * 获取时间戳
	 * 
	 * @return
	 */
	public long getTimestamp() {
		return timestamp;
	}

	public void setSelected(boolean value) {
		selected = value;
	}

	/**
	 * 设置过期时间缀
	 * 
	 * @param value
	 */
	public void setExpireTime(long value) {
		expireTime = value;
	}

	/**
	 * 获取过期时间缀
	 * 
	 * @return
	 */
	public long getExpireTime() {
		return expireTime;
	}

	/**
	 * 设置总的排序权重
	 * 
	 * @param value
	 */
	public void setWeight(float value) {
		weight = value;
	}
	
	public void setRating(float value) {
		rating = value;
	}

	/**
	 * 设置点击数量
	 * 
	 * @param value
	 */
	public void setCount(int value) {
		count = value;
	}

	/**
	 * 获取点击数量
	 * 
	 * @return
	 */
	public int getCount() {
		return count;
	}
	
	public boolean isSelected() {
		return this.selected;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * 时间降序
	 */
	@Override
	public int compareTo(MediaItem other) {
		// Subtracting this timestamp from the other's gives descending order. For this=100 and
		// other=250, diffVal is 150, so this item sorts after the newer one.
		long diffVal = other.getTimestamp() - getTimestamp();
		// The long difference is clamped to int range so the cast cannot flip its sign. A
		// difference of 3,000,000,000 returns Integer.MAX_VALUE instead of wrapping to a negative
		// int.
		if (diffVal > Integer.MAX_VALUE ) {
			return Integer.MAX_VALUE;
		} if (diffVal < -Integer.MAX_VALUE ) {
			return -Integer.MAX_VALUE;
		} else {
			return (int)diffVal;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof MediaItem) {
			MediaItem other = (MediaItem)obj;
			String otherKey = other.getMediaId();
			// Ids are compared only when both items have one. Otherwise the check falls back to
			// Object identity, so two items without ids are equal only if they are the same
			// instance.
			if (mediaId != null && otherKey !=  null) {
				return mediaId.equals(otherKey);
			}
		}
		return super.equals(obj);
	}
	
	@Override
	public int hashCode() {
		// This matches equals: items with equal non-null ids hash alike, and items without an id
		// use the identity hash.
		if (mediaId != null) {
			return mediaId.hashCode();
		}
		return super.hashCode();
	}
	
	
	private String mediaId;
	private String title;
	private String category;
	private String extra;
	/**
	 * This field drives the sort order in compareTo.
	 */
	private long timestamp;
	private long expireTime;
	private float rating;
	private float weight;
	private int   count;
	
	private long size;
	private boolean selected;
	/**
	 * No setter exists, so this flag is only set by reading a parcel.
	 */
	private boolean enabled;

	@Override
	public int describeContents() {
		return 0;
	}

	// 序列化接口，需要添加的variable,直接在这里添加
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the layout that MediaItem(Parcel) reads back. Each boolean is
		// written as one byte, 1 for true and 0 for false.
		dest.writeString(this.mediaId);
		dest.writeString(this.title);
		dest.writeString(this.category);
		dest.writeLong(this.timestamp);
		dest.writeFloat(this.rating);
		dest.writeFloat(this.weight);
		dest.writeLong(this.size);
		dest.writeLong(this.expireTime);
		dest.writeString(this.extra);
		dest.writeInt(this.count);
		dest.writeByte(selected ? (byte) 1 : (byte) 0);
		dest.writeByte(enabled ? (byte) 1 : (byte) 0);
	}

	/**
	 * 获取 CREATOR 对象
	 */
	public static final Parcelable.Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
		@Override
		public MediaItem createFromParcel(Parcel in) {
			return new MediaItem(in);
		}

		@Override
		public MediaItem[] newArray(int size) {
			return new MediaItem[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. A mismatch would shift every
	 * later value.
	 */
	protected MediaItem(Parcel in) {
		this.mediaId = in.readString();
		this.title = in.readString();
		this.category = in.readString();
		this.timestamp = in.readLong();
		this.rating = in.readFloat();
		this.weight = in.readFloat();
		this.size = in.readLong();
		this.expireTime = in.readLong();
		this.extra = in.readString();
		this.count = in.readInt();
		this.selected = in.readByte() != 0;
		this.enabled = in.readByte() != 0;
	}

}
