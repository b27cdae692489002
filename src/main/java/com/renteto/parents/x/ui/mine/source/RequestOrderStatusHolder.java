/*
 * Process-wide mutable statics that hold the current order query: lesson type, page index starting
 * at 0, status and selected child. Every reader shares one copy.
 */
package com.renteto.parents.x.ui.mine.source;

import com.renteto.parents.api.response.StudentsResponse;

public class RequestOrderStatusHolder {
    public static int lessonType;
    public static int currentPageIndex = 0;
    public static int currentStatus;
    public static StudentsResponse.Student currentSelectedChild;
}
