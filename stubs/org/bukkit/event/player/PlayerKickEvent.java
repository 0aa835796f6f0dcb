// Stand-in for Bukkit's PlayerKickEvent: its leave message is broadcast, unless empty, once the listeners have run.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerKickEvent {

	private final Player player;
	private final String reason;
	private String leaveMessage;

	public PlayerKickEvent(Player player, String reason, String leaveMessage) {
		this.player = player;
		this.reason = reason;
		this.leaveMessage = leaveMessage;
	}

	public Player getPlayer() {
		return player;
	}

	public String getReason() {
		return reason;
	}

	public String getLeaveMessage() {
		return leaveMessage;
	}

	public void setLeaveMessage(String leaveMessage) {
		this.leaveMessage = leaveMessage;
	}
}
