/*
 * Immutable market data for one crypto asset, with its price history as a float list.
 */
package com.bellalia.app.data.models

data class CryptoAsset(
    val id: String,
    val name: String,
    val symbol: String,
    val price: Double,
    val priceChange24h: Double,
    val priceChangePercentage24h: Double,
    val marketCap: Double,
    val volume24h: Double,
    val iconUrl: String,
    val sparklineData: List<Float>
) {
    /**
     * Returns price unchanged.
     */
    val priceUsd: Double
        get() = price
    
    /**
     * Returns the percentage change, not the absolute priceChange24h.
     */
    val change24h: Double
        get() = priceChangePercentage24h
}
