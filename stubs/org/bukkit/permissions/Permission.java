// Stand-in for Bukkit's Permission: a named node with a default.
package org.bukkit.permissions;

public class Permission {

	private final String name;
	private PermissionDefault value;

	public Permission(String name) {
		this.name = name;
	}

	public void setDefault(PermissionDefault value) {
		this.value = value;
	}
}
