package com.ralsaza.adoor.thefirstdoor.view;

/**
 * Item source for a wheel. Indexes run from 0 to getItemsCount() - 1.
 */
public interface WheelAdapter {
	/**
	 * 获取条目数量
	 * @return the items count
	 */
	public int getItemsCount();
	
	/**
	 * 通过索引获取数值
	 * @param index the item index
	 * @return the item data
	 */
	public String getItem(int index);
	
	/**
	 * 获取最大数值
	 * @return the maximum length
	 */
	public int getMaximumLength();
}
