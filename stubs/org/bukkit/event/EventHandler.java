package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Bukkit's event handler mark, read by the stand-in server. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

	/**
	 * No default here, unlike Bukkit, where priority defaults to NORMAL.
	 */
	EventPriority priority();

}
