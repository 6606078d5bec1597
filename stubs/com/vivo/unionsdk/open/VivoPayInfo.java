// Stand-in for vivo's pay order: keeps what it is given.
package com.vivo.unionsdk.open;

public class VivoPayInfo {

	public String appId, cpOrderNo, orderAmount, productDesc, productName, signature, extUid;

	public static class Builder {
		private final VivoPayInfo i = new VivoPayInfo();

		public Builder setAppId(String v) { i.appId = v; return this; }
		public Builder setCpOrderNo(String v) { i.cpOrderNo = v; return this; }
		public Builder setOrderAmount(String v) { i.orderAmount = v; return this; }
		public Builder setProductDesc(String v) { i.productDesc = v; return this; }
		public Builder setProductName(String v) { i.productName = v; return this; }
		public Builder setVivoSignature(String v) { i.signature = v; return this; }
		public Builder setExtUid(String v) { i.extUid = v; return this; }
		public VivoPayInfo build() { return i; }
	}
}
