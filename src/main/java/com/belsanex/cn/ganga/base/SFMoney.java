/*
 * Immutable: multiply returns a new amount, and valueOfRMBYuan divides by 100.
 */
package com.belsanex.cn.ganga.base;

import java.math.BigDecimal;

/**
 * An amount of money, kept in RMB fen.
 */
public class SFMoney {

	private static final BigDecimal FEN_PER_YUAN = new BigDecimal(100);

	private final BigDecimal fen;

	private SFMoney(BigDecimal fen) {
		this.fen = fen;
	}

	public static SFMoney createFromRMBFen(BigDecimal fen) {
		return new SFMoney(fen);
	}

	public SFMoney multiply(BigDecimal factor) {
		return new SFMoney(fen.multiply(factor));
	}

	/**
	 * The exact amount in yuan, fraction kept.
	 */
	public BigDecimal valueOfRMBYuan() {
		// Exact division: 1350 fen gives 13.5; a quotient by 100 always terminates, so no
		// ArithmeticException.
		return fen.divide(FEN_PER_YUAN);
	}
}
