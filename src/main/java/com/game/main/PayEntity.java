/*
 * Immutable pay point built by IPay.parse, holding a price in fen (600 is 6 yuan), a name and a
 * description.
 */
package com.game.main;

public class PayEntity {

	private final int price;
	private final String name;
	private final String desc;

	public PayEntity(int price, String name, String desc) {
		this.price = price;
		this.name = name;
		this.desc = desc;
	}

	/** In fen. */
	public int getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}
}
