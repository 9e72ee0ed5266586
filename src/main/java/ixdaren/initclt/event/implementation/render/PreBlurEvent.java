package ixdaren.initclt.event.implementation.render;

import ixdaren.initclt.event.Event;

/**
 * Events for Rendering
 */
public final class PreBlurEvent extends Event {

}
