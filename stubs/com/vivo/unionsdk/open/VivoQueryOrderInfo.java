// Stand-in for vivo's order query: keeps what it is given.
package com.vivo.unionsdk.open;

public class VivoQueryOrderInfo {

	public String signature, appId, cpId, cpOrderNumber, orderNumber, orderAmount;

	public static class Builder {
		private final VivoQueryOrderInfo i = new VivoQueryOrderInfo();

		public Builder(String signature) { i.signature = signature; }
		public Builder appId(String v) { i.appId = v; return this; }
		public Builder cpId(String v) { i.cpId = v; return this; }
		public Builder cpOrderNumber(String v) { i.cpOrderNumber = v; return this; }
		public Builder orderNumber(String v) { i.orderNumber = v; return this; }
		public Builder orderAmount(String v) { i.orderAmount = v; return this; }
		public VivoQueryOrderInfo build() { return i; }
	}
}
