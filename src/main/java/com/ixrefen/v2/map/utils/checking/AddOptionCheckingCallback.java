package com.ixrefen.v2.map.utils.checking;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the value of every required field of an add-place or report form (keyed by the field's id) and
 * tells its listener whether the form may be sent: it may when every required field has a value.
 */
public class AddOptionCheckingCallback {
    private final Map<String, Object> requiredValues = new HashMap<>();

    private CheckingListener checkingListener;

    public interface CheckingListener {
        void setSendEnabled(boolean isEnabled);
    }

    public void setCheckingListener(CheckingListener checkingListener) {
        this.checkingListener = checkingListener;
        notifyChecking();
    }

    public void addRequiredField(String id) {
        if (!requiredValues.containsKey(id)) {
            requiredValues.put(id, null);
        }
        notifyChecking();
    }

    public void register(String id) {
        addRequiredField(id);
    }

    public void addOptionalField(String id) {
        requiredValues.remove(id);
        notifyChecking();
    }

    public void onFieldFilled(String id, CharSequence text) {
        put(id, text);
    }

    public void onFieldEmpty(String id) {
        put(id, null);
    }

    public void setValue(String id, String value) {
        put(id, value);
    }

    public void clearValue(String id) {
        put(id, null);
    }

    public void put(String id, Object value) {
        requiredValues.put(id, value);
        notifyChecking();
    }

    public void remove(String id) {
        requiredValues.remove(id);
        notifyChecking();
    }

    public boolean isValid() {
        for (Object value : requiredValues.values()) {
            if (value == null || value.toString().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private void notifyChecking() {
        if (checkingListener != null) {
            checkingListener.setSendEnabled(isValid());
        }
    }
}
