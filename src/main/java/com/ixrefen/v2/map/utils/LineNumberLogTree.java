package com.ixrefen.v2.map.utils;

/**
 * Log with line number included
 */
public class LineNumberLogTree extends i.a.b_2.a_2 {
    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        super.a(priority, tag, message, t);
    }

    @Override
    protected String a(StackTraceElement element) {
        return String.format("com.map.goong(%s:%s)#%s",
                element.getFileName(),
                element.getLineNumber(),
                element.getMethodName());
    }
}
