/*
 * Webinar document entry: title, name and content type, with the type converted to an int.
 */
package com.cyrebex.android.models;

public class WebinarDataModel {
    String ContentType, DocumentTitle, DocumentName;

    public String getDocumentTitle() {
        return DocumentTitle;
    }


    public String getDocumentName() {
        return DocumentName;
    }

    /**
     * Parses ContentType, e.g. "2" gives 2. Null or non-numeric text returns 0 without logging.
     */
    public int getContentType() {
        try {
            return Integer.parseInt(ContentType);
        } catch (Exception e) {
            return 0;
        }
    }
}
