/*
 * Serializable record of one education news item, with title, image URL, link, date and creator
 * kept as plain strings.
 */
package com.sytevo.parent.beans;

import java.io.Serializable;

/**
 * 一条教育资讯
 */
public class RssEduItem implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible changes to the
	 * fields.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String imgUrl;
	private String link;
	private String dc_date;
	private String dc_creator;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getImgUrl() { return imgUrl; }
	public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
	public String getDc_date() { return dc_date; }
	public void setDc_date(String dc_date) { this.dc_date = dc_date; }
	public String getDc_creator() { return dc_creator; }
	public void setDc_creator(String dc_creator) { this.dc_creator = dc_creator; }
}
