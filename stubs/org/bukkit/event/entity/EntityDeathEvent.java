/* Stand-in for Bukkit's EntityDeathEvent: only players die here; it holds the XP that drops as orbs. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Has no list of item drops, unlike Bukkit's getDrops.
 */
public class EntityDeathEvent {
	private final Player entity;
	private int droppedExp;

	public EntityDeathEvent(Player entity, int droppedExp) {
		this.entity = entity;
		this.droppedExp = droppedExp;
	}

	public Player getEntity() {
		return entity;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setDroppedExp(int exp) {
		this.droppedExp = exp;
	}
}
