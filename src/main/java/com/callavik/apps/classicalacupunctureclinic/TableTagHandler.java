/*
 * Adds extra text for HTML tags that Html.fromHtml hands to a custom TagHandler, turning table
 * rows into tab-indented bullet lines and cells into runs of tabs. All state lives in fields kept
 * across calls, so an instance suits one conversion; the callers shown create a new one for each
 * fromHtml call.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class TableTagHandler implements Html.TagHandler{

    /**
     * One toggle shared by every tag kind; the opening argument is not consulted. A call that
     * appends text clears the toggle, and the next matching call only sets it back. For
     * "<tr><td>", the tr opening appends "\n\t•" and clears first, and the td opening just sets it
     * again.
     */
    boolean first = true;
    /**
     * Holds the name of the most recent tr, td, th or ul tag handled; it is set before the checks
     * below.
     */
    String parent = null;
    int index = 1;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.equals("tr")) {
            parent = "tr";
        } else if (tag.equals("td")) {
            parent = "td";
        } else if (tag.equals("th")) {
            parent = "th";
        } else if (tag.equals("ul")) {
            parent = "ul";
        }

        if (tag.equals("tr")){
            if(parent.equals("tr")){
                if(first){
                    output.append("\n\t"+("\u2022"));
                    first = false;
                }
                else {
                    first = true;
                }
            }
            else{
                if(first){
                    output.append("\n\t" + index + ". ");
                    first = false;
                    index++;
                }
                else {
                    first = true;
                }
            }
        }
        else if (tag.equals("td")){
            if(parent.equals("td")){
                if(first){
                    output.append("\t\t\t\t\t");
                    first = false;
                }
                else {
                    first = true;
                }
            }
        }
        else if (tag.equals("th")){
            if(parent.equals("th")){
                if(first){
                    output.append("\t\t\t\t\t");
                    first = false;
                }
                else {
                    first = true;
                }
            }
        }
        else if(tag.equals("li")) {
            if (parent.equals("li")) {
                if (first) {
                    output.append("\n\t" + ("\u2022"));
                    first = false;
                } else {
                    first = true;
                }
            }
        }

    }
}
