// Stand-in for vivo's order query: keeps the order it asks about; the rest is not needed here.
package com.vivo.unionsdk.open;

public class VivoQueryOrderInfo {

	public String cpOrderNumber, orderNumber, orderAmount;

	public static class Builder {
		private final VivoQueryOrderInfo i = new VivoQueryOrderInfo();

		public Builder(String signature) { }
		public Builder appId(String v) { return this; }
		public Builder cpId(String v) { return this; }
		public Builder cpOrderNumber(String v) { i.cpOrderNumber = v; return this; }
		public Builder orderNumber(String v) { i.orderNumber = v; return this; }
		public Builder orderAmount(String v) { i.orderAmount = v; return this; }
		public VivoQueryOrderInfo build() { return i; }
	}
}
