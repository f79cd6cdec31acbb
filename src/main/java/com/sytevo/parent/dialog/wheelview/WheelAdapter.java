package com.sytevo.parent.dialog.wheelview;

/**
 * 选项数据提供器接口
 */
public interface WheelAdapter {

	/**
	 * 获得选项总数量
	 * 
	 * @return 数量
	 */
	public int getItemsCount();

	/**
	 * 获得选项文本
	 * 
	 * @param index
	 *            索引
	 * @return 选项文本
	 */
	public String getItem(int index);

	/**
	 * 获取最长选项文本长度
	 * 
	 * @return 最长选项文本长度
	 */
	public int getMaximumLength();
}
