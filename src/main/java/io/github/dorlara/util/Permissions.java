/*
 * Wraps the plugin's permission checks. Each public static method asks the given Permissible
 * whether it holds one fixed node and returns that answer, so callers can test a player or command
 * sender without repeating node strings. A private helper registers a node with a chosen default
 * through the PluginManager. No state is kept between calls.
 */
package io.github.dorlara.util;

import org.bukkit.permissions.Permissible;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.PluginManager;

public class Permissions {

    /**
     * Private so that the class is used only through its static methods.
     */
    private Permissions() { }

    /**
     * Answers for the silentjoin node. A node that is neither set on p nor registered falls back
     * to Bukkit's default permission value, which grants it to operators.
     */
    public static boolean ExpressionJoin(final Permissible p) {
        return p.hasPermission("lumia.silentjoin");
    }

    public static boolean lumiaGeneral(final Permissible p) {
        return p.hasPermission("lumia.general");
    }

    public static boolean lumiaGeneralStaff(final Permissible p) {
        return p.hasPermission("lumia.general.Staff");
    }

    public static boolean GetReview(final Permissible p) {
        return p.hasPermission("lumia.general.getreview");
    }

    public static boolean SendReview(final Permissible p) {
        return p.hasPermission("lumia.general.sendreview");
    }

    public static boolean BRB(final Permissible p) {
        return p.hasPermission("lumia.expressions.brb");
    }

    public static boolean lumiaReload(final Permissible p) {
        return p.hasPermission("lumia.admin.reload");
    }

    public static boolean getCommands(final Permissible p) {
        return p.hasPermission("lumia.admin.command");
    }

    public static boolean chatGod(final Permissible p) {
        return p.hasPermission("lumia.chat.god");
    }

    public static boolean chatDevil(final Permissible p) {
        return p.hasPermission("lumia.chat.devil");
    }

    public static boolean chatEye(final Permissible p) {
        return p.hasPermission("lumia.chat.eye");
    }

    public static boolean chatOracle(final Permissible p) {
        return p.hasPermission("lumia.chat.oracle");
    }

    public static boolean chatNotch(final Permissible p) {
        return p.hasPermission("lumia.chat.notch");
    }

    /**
     * The low, mid, high and yolo express nodes are checked independently, so holding one does not
     * imply the others unless the permission setup makes them children.
     */
    public static boolean expressionsLow(final Permissible p) {
        return p.hasPermission("lumia.express.low");
    }

    public static boolean expressionsMid(final Permissible p) {
        return p.hasPermission("lumia.express.mid");
    }

    public static boolean expressionsHigh(final Permissible p) {
        return p.hasPermission("lumia.express.high");
    }

    public static boolean expressionsYolo(final Permissible p) {
        return p.hasPermission("lumia.express.yolo");
    }

    public static boolean pointsAdd(final Permissible p) {
        return p.hasPermission("lumia.points.add");
    }

    public static boolean pointsRemove(final Permissible p) {
        return p.hasPermission("lumia.points.remove");
    }

    public static boolean responseAllow(final Permissible p) {
        return p.hasPermission("lumia.points.add");
    }

    /**
     * Builds the Permission and sets its default before registering it, so the server applies that
     * default from the start. Bukkit's addPermission throws IllegalArgumentException when a node
     * with that name is already registered.
     */
    private static void addDynamicPermissions(final String name,
                                              final PermissionDefault def,
                                              final PluginManager pm) {
        final Permission permission = new Permission(name);
        permission.setDefault(def);
        pm.addPermission(permission);
    }
}
