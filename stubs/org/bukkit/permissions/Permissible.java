// Stand-in for Bukkit's Permissible: something that holds permission nodes.
package org.bukkit.permissions;

public interface Permissible {

	boolean hasPermission(String name);
}
