/*
 * Holds two byte values, the KDF108 label data and context data, in public final fields, and
 * neither may be null. The nested Builder starts both at UBytes.EMPTY, so a caller may set one,
 * both or neither before build(). build() then sends the values through the same non-null checks
 * as the constructor.
 */
package com.valmerel.io.csl.core.crypto.keystore;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class CslCryptoKd56cSettings extends AbstractSimplePojo {
	
	public final UBytes kdf108LabelData;
	
	public final UBytes kdf108ContextData;
	
	
	/**
	 * Rejects a null argument through ArgUtils, which is declared as IllegalArgumentException. An
	 * empty UBytes is accepted.
	 */
	public CslCryptoKd56cSettings(UBytes kdf108LabelData, UBytes kdf108ContextData) throws IllegalArgumentException {
		
		ArgUtils.assertNotNull(kdf108LabelData);
		ArgUtils.assertNotNull(kdf108ContextData);
		this.kdf108LabelData = kdf108LabelData;
		this.kdf108ContextData = kdf108ContextData;
	}
	
	
	public UBytes getKdf108ContextData() {
		
		return this.kdf108ContextData;
	}
	
	
	public UBytes getKdf108LabelData() {
		
		return this.kdf108LabelData;
	}
	
	
	public static class Builder {
		
		private UBytes kdf108LabelData;
		
		private UBytes kdf108ContextData;
		
		
		public Builder() {
			
			// The empty defaults keep build() from failing the constructor's non-null checks when
			// a setter was never called.
			this.kdf108ContextData = this.kdf108LabelData = UBytes.EMPTY;
		}
		
		
		public CslCryptoKd56cSettings build() {
			
			return new CslCryptoKd56cSettings(this.kdf108LabelData, this.kdf108ContextData);
		}
		
		
		/**
		 * Setters return the builder for chaining. A null value is rejected at once rather than at
		 * build().
		 */
		public Builder setKdf108ContextData(UBytes value) throws IllegalArgumentException {
			
			ArgUtils.assertNotNull(value);
			this.kdf108ContextData = value;
			return this;
		}
		
		
		public Builder setKdf108LabelData(UBytes value) throws IllegalArgumentException {
			
			ArgUtils.assertNotNull(value);
			this.kdf108LabelData = value;
			return this;
		}
		
	}
	
}
