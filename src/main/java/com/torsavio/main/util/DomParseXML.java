/*
 * Reads configuration from streams in two formats. parseJSON reads the whole text, Base64-decodes
 * it and parses the result as a JSON object, returning null on any read or parse error. parseXML
 * scans the children of the root's children for feature elements and maps each name attribute to
 * its value attribute. It passes parse errors on to the caller.
 */
package com.torsavio.main.util;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DomParseXML {
	public static  JSONObject parseJSON(InputStream in) {
		InputStreamReader inputStreamReader = null;
		BufferedReader reader = null;
		JSONObject result = null;
		try {
			inputStreamReader = new InputStreamReader(in);
			reader = new BufferedReader(inputStreamReader);
			String line = "";
			StringBuilder reslut = new StringBuilder("");
			// readLine strips line endings, so a newline is appended to rebuild the text before
			// decoding.
			while ((line = reader.readLine()) != null) {
				reslut.append(line);
				reslut.append("\n");
			}
			reader.close();
			inputStreamReader.close();
			byte[] resultB= Base64.decode(reslut.toString().getBytes(), Base64.DEFAULT);
			// The decoded bytes become a String in the platform default charset, which is UTF-8 on
			// Android.
			String json=new String(resultB);
			result=new JSONObject(json);
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	public static  Map<String, String> parseXML(InputStream in) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		Document document = builder.parse(in);
		Element root = document.getDocumentElement();
		NodeList list = root.getChildNodes();
		// Only grandchildren of the root are examined. A feature directly under the root is
		// missed, and so is one nested deeper. Example: <root><group><feature name="a"
		// value="b"/></group></root> gives {a=b}.
		for (int i = 0; i < list.getLength(); i++) {
			NodeList child = list.item(i).getChildNodes();
			for (int j = 0; j < child.getLength(); j++) {
				// Text, comment and other non-element nodes are skipped.
				if (child.item(j).getNodeType() == Node.ELEMENT_NODE) {
					Element e = (Element) child.item(j);
					if ("feature".equals(e.getNodeName())) {
						String name = e.getAttribute("name");
						String value = e.getAttribute("value");
						// A repeated name keeps the last value. A missing attribute reads as an
						// empty string.
						map.put(name, value);
					}
				}
			}
		}
		// The stream is closed here only on success; if parsing throws, it stays open for the
		// caller.
		in.close();
		return map;
	}
}
