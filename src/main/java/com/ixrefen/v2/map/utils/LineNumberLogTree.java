/*
 * A Timber debug tree whose tags name the calling file, line and method, for example
 * com.map.goong(Foo.java:42)#bar. Log calls pass straight through to the parent class.
 */
package com.ixrefen.v2.map.utils;

/**
 * Log with line number included
 */
public class LineNumberLogTree extends timber.log.Timber.DebugTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, tag, message, t);
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return String.format("com.map.goong(%s:%s)#%s",
                element.getFileName(),
                element.getLineNumber(),
                element.getMethodName());
    }
}
