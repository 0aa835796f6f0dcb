// Stand-in for Bukkit's PermissionDefault: only the type is used.
package org.bukkit.permissions;

/**
 * It has no constants, unlike Bukkit's TRUE, FALSE, OP and NOT_OP.
 */
public enum PermissionDefault {
}
