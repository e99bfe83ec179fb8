/*
 * Enum with the single constant STOP_LOAD_BG.
 */
package com.solritec.highfive.mvp.model.http.event;

public enum LifeEvent {
    STOP_LOAD_BG
}
