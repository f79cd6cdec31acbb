/*
 * Downloads an RSS feed and parses it with a namespace-aware SAX parser into RssHandler's items.
 * The stream closes even if parsing throws, and errors reach the caller.
 */
package com.sytevo.parent.util;

import com.sytevo.parent.beans.RssEduItem;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * 读取RSS并解析为资讯列表
 */
public class RssFeed_SAXParser {

	public List<RssEduItem> getItems(String url) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		RssHandler handler = new RssHandler();
		InputStream in = new URL(url).openStream();
		try {
			factory.newSAXParser().parse(in, handler);
		} finally {
			in.close();
		}
		return handler.getItems();
	}
}
