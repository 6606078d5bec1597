// Stand-in for vivo's pay order: keeps the order number, amount and player id; the rest is not needed here.
package com.vivo.unionsdk.open;

public class VivoPayInfo {

	public String cpOrderNo, orderAmount, extUid;

	public static class Builder {
		private final VivoPayInfo i = new VivoPayInfo();

		public Builder setAppId(String v) { return this; }
		public Builder setCpOrderNo(String v) { i.cpOrderNo = v; return this; }
		public Builder setOrderAmount(String v) { i.orderAmount = v; return this; }
		public Builder setProductDesc(String v) { return this; }
		public Builder setProductName(String v) { return this; }
		public Builder setVivoSignature(String v) { return this; }
		public Builder setExtUid(String v) { i.extUid = v; return this; }
		public VivoPayInfo build() { return i; }
	}
}
