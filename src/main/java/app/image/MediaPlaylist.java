/*
 * Keeps a named, optionally shuffled, ordered list of MediaItem entries and sends it through a
 * Parcel together with its items.
 */
package app.image;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MediaPlaylist implements Parcelable {

	/**
	 * 播放列表
	 */
	public MediaPlaylist() {
		// The list starts empty so add() works right away. The Parcel constructor replaces it with
		// the list it reads back.
		items = new ArrayList<MediaItem>();
	}
	
	/**
	 * 设置列表名称
	 */
	public void setName(String value) {
		name = value;
	}
	
	/**
	 * 设置播放次序
	 */
	public void setShuffled(boolean value) {
		shuffled = value;
	}

	/**
	 * 获取列表名称
	 * 
	 * @return
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * 获取播放次序状态
	 * @return
	 */
	public boolean isShuffled() {
		return shuffled;
	}
	
	/**
	 * 添加播放项
	 * @param item
	 */
	public void add(MediaItem item) {
		items.add(item);
	}
	
	/**
	 * Returns the live list rather than a copy, so changes made by callers affect this playlist.
	 */
	public ArrayList<MediaItem> getItems() {
		return items;
	}
	
	private String name;
	private boolean shuffled;
	private ArrayList<MediaItem> items;
	
	@Override
	public int describeContents() {
		return 0;
	}

	// 序列化接口，需要添加的variable,直接在这里添加
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		// Items are written with each MediaItem's own writeToParcel. The constructor reads them
		// back through MediaItem.CREATOR in the same order: name, then items, then shuffled.
		dest.writeTypedList(this.items);
		dest.writeByte(shuffled ? (byte) 1 : (byte) 0);
	}

	/**
	 * 获取 CREATOR 对象
	 */
	public static final Parcelable.Creator<MediaPlaylist> CREATOR = new Creator<MediaPlaylist>() {
		@Override
		public MediaPlaylist createFromParcel(Parcel in) {
			return new MediaPlaylist(in);
		}

		@Override
		public MediaPlaylist[] newArray(int size) {
			return new MediaPlaylist[size];
		}
	};

	protected MediaPlaylist(Parcel in) {
		this.name = in.readString();
		this.items = in.createTypedArrayList(MediaItem.CREATOR);
		this.shuffled = in.readByte() != 0;
	}
	
}
