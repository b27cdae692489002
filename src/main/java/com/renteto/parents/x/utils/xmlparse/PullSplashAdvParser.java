/*
 * Reads and writes the splash advert list as XML with the Android pull parser and serializer,
 * mapping each splashAdv element to a DataBean with four text fields. parse fills a bean between
 * an item's start and end tags. serialize writes the same element names, so its output can be read
 * back by parse.
 */
package com.renteto.parents.x.utils.xmlparse;

import android.util.Xml;

import com.renteto.parents.api.response.AdvertResponse;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 用 Pull 方式读写开屏广告列表:
 * &lt;splashAdvs&gt;&lt;splashAdv&gt;&lt;status/&gt;&lt;img_url/&gt;&lt;jump_link/&gt;&lt;filePath/&gt;&lt;/splashAdv&gt;...&lt;/splashAdvs&gt;
 */
public class PullSplashAdvParser implements SplashAdvParser {
    private static final String LIST = "splashAdvs";
    private static final String ITEM = "splashAdv";

    @Override
    public List<AdvertResponse.ResultBean.DataBean> parse(InputStream is) throws Exception {
        List<AdvertResponse.ResultBean.DataBean> datas = new ArrayList<>();
        // Holds the bean of the item being read. It is null outside an item, so field tags found
        // elsewhere are ignored, as are unknown tags inside an item.
        AdvertResponse.ResultBean.DataBean data = null;
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (ITEM.equals(name)) {
                    data = new AdvertResponse.ResultBean.DataBean();
                } else if (data != null) {
                    if ("status".equals(name)) {
                        // nextText advances the parser to the field's end tag, so the following
                        // next call continues after the field.
                        data.status = parser.nextText();
                    } else if ("img_url".equals(name)) {
                        data.img_url = parser.nextText();
                    } else if ("jump_link".equals(name)) {
                        data.jump_link = parser.nextText();
                    } else if ("filePath".equals(name)) {
                        data.filePath = parser.nextText();
                    }
                }
            } else if (eventType == XmlPullParser.END_TAG && ITEM.equals(parser.getName()) && data != null) {
                // The bean is added only when its own closing tag arrives, then cleared so the
                // next item starts fresh.
                datas.add(data);
                data = null;
            }
            eventType = parser.next();
        }
        return datas;
    }

    @Override
    public String serialize(List<AdvertResponse.ResultBean.DataBean> datas) throws Exception {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        // Declares UTF-8, the same encoding parse reads with.
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", LIST);
        // An empty list yields just an empty splashAdvs element; a null list throws a
        // NullPointerException here.
        for (AdvertResponse.ResultBean.DataBean data : datas) {
            serializer.startTag("", ITEM);
            text(serializer, "status", data.status);
            text(serializer, "img_url", data.img_url);
            text(serializer, "jump_link", data.jump_link);
            text(serializer, "filePath", data.filePath);
            serializer.endTag("", ITEM);
        }
        serializer.endTag("", LIST);
        serializer.endDocument();
        return writer.toString();
    }

    private static void text(XmlSerializer serializer, String tag, String value) throws Exception {
        serializer.startTag("", tag);
        // Null fields are written as empty elements, so after a round trip through parse they come
        // back as empty strings rather than null.
        serializer.text(value == null ? "" : value);
        serializer.endTag("", tag);
    }
}
