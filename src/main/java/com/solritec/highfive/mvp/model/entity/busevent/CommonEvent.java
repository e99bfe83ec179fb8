package com.solritec.highfive.mvp.model.entity.busevent;

/**
 * EventBus event: type tells what happened, data (may be null) carries its value.
 */
public class CommonEvent {
    private int type;
    private Object data;

    public CommonEvent(int type) {
        this.type = type;
    }

    public CommonEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
