/*
 * TKmEquipment extended with the child that owns the device and a checked flag for lists;
 * getChild_EquipName builds the label shown for the device.
 */
package com.sytevo.parent.beans;

import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmEquipment;

/**
 * 设备及其所属孩子
 */
public class TKmEquipmentDetails extends TKmEquipment {

	private static final long serialVersionUID = 1L;
	private TKmChild child;
	private boolean checked;

	public TKmEquipmentDetails() {
	}

	public TKmEquipmentDetails(TKmEquipment equipment) {
		// Copies the fields of an existing TKmEquipment through the superclass constructor; child
		// and checked start empty.
		super(equipment);
	}

	public TKmChild getChild() { return child; }
	public void setChild(TKmChild child) { this.child = child; }
	public boolean isChecked() { return checked; }
	public void setChecked(boolean checked) { this.checked = checked; }

	/** Child name and device name, or the device name alone. */
	public String getChild_EquipName() {
		// With no child and a null alias the result is an empty string; with a child it is the
		// child's name, a space, then the alias, which may be empty.
		String alias = getAliasName() == null ? "" : getAliasName();
		return child == null ? alias : child.getName() + " " + alias;
	}
}
