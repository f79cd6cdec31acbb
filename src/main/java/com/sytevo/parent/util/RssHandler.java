/*
 * Parses an RSS feed through SAX callbacks: startElement clears a shared text buffer, characters
 * fills it once an item has begun, and endElement copies the buffered text into the current item's
 * fields by tag name. The item is appended to the list when its closing tag arrives. Callers read
 * the result with getItems after parsing.
 */
package com.sytevo.parent.util;

import android.text.TextUtils;

import com.sytevo.parent.beans.RssEduItem;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects one RssEduItem per item element; text before the first item is
 * ignored.
 */
public class RssHandler extends DefaultHandler {

	private List<RssEduItem> items = new ArrayList<RssEduItem>();
	RssEduItem rssItem;
	private StringBuilder sb = new StringBuilder();
	private boolean hasStart;

	public void startDocument() throws SAXException {
		super.startDocument();
		// Ensures rssItem is never null, although endElement returns early before the first item
		// because nothing is buffered then.
		rssItem = new RssEduItem();
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		if (hasStart) {
			String str = new String(ch, start, length);
			if(!TextUtils.isEmpty(str)){
			sb.append(ch, start, length);
			}
			super.characters(ch, start, length);
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// The buffer is cleared on every start tag, so it only holds text that came after the most
		// recent start tag.
		sb.setLength(0);
		if ("item".equals(localName)) {
			this.hasStart = true;
			rssItem = new RssEduItem();
		} else {
			super.startElement(uri, localName, qName, attributes);
		}
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		String value = sb.toString();
		// Because of this early return, an element with no buffered text is not recorded,
		// including an item closing tag that directly follows its last child.
		if (value.length() == 0) {
			return;
		}
		if ("title".equals(localName)) {
			rssItem.setTitle(value.trim());
		} else if ("description".equals(localName)) {
			// Takes the text between src=" and the next > minus one, e.g. <img src="a.jpg"> gives
			// a.jpg. A description without an image leaves the item without one.
			int src = value.indexOf("src=");
			if (src >= 0) {
				String imgUrl = value.substring(src + 5,
						value.indexOf(">", src)-1);
				rssItem.setImgUrl(imgUrl);
			}
		} else if ("link".equals(localName)) {
			rssItem.setLink(value);
		} else if ("date".equals(localName)) {
			if(value.contains("T")){
				// Keeps only the text before the first T, dropping the time part of a timestamp.
				value = value.substring(0, value.indexOf("T"));//yyyy-MM-dd
			}
			rssItem.setDc_date(value);
		} else if ("creator".equals(localName)) {
			rssItem.setDc_creator(value);
		}
		// The same instance is added here, and a fresh one is made at the next item start, so
		// entries are not shared.
		if ("item".equals(localName)) {
			items.add(rssItem);
		}
		super.endElement(uri, localName, qName);
	}

	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public List<RssEduItem> getItems() {
		return items;
	}
}
