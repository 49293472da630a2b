package com.bellalia.app.data.mock

import com.bellalia.app.data.models.CryptoAsset

object MockCrypto {
    val cryptoAssets = listOf(
        CryptoAsset(
            id = "bitcoin",
            name = "Bitcoin",
            symbol = "BTC",
            price = 68542.30,
            priceChange24h = 1245.80,
            priceChangePercentage24h = 1.85,
            marketCap = 1345000000000.0,
            volume24h = 32500000000.0,
            iconUrl = "https://assets.coingecko.com/coins/images/1/large/bitcoin.png",
            sparklineData = listOf(67200f, 67450f, 67100f, 67800f, 68100f, 67900f, 68300f, 68542f)
        ),
        CryptoAsset(
            id = "ethereum",
            name = "Ethereum",
            symbol = "ETH",
            price = 3456.78,
            priceChange24h = -45.22,
            priceChangePercentage24h = -1.29,
            marketCap = 415000000000.0,
            volume24h = 18200000000.0,
            iconUrl = "https://assets.coingecko.com/coins/images/279/large/ethereum.png",
            sparklineData = listOf(3510f, 3490f, 3520f, 3480f, 3470f, 3460f, 3445f, 3457f)
        ),
        CryptoAsset(
            id = "solana",
            name = "Solana",
            symbol = "SOL",
            price = 178.45,
            priceChange24h = 8.32,
            priceChangePercentage24h = 4.89,
            marketCap = 78000000000.0,
            volume24h = 4500000000.0,
            iconUrl = "https://assets.coingecko.com/coins/images/4128/large/solana.png",
            sparklineData = listOf(170f, 172f, 168f, 174f, 175f, 176f, 177f, 178.45f)
        ),
        CryptoAsset(
            id = "binancecoin",
            name = "BNB",
            symbol = "BNB",
            price = 582.14,
            priceChange24h = 12.56,
            priceChangePercentage24h = 2.21,
            marketCap = 87000000000.0,
            volume24h = 2100000000.0,
            iconUrl = "https://assets.coingecko.com/coins/images/825/large/bnb-icon2_2x.png",
            sparklineData = listOf(569f, 572f, 575f, 570f, 578f, 580f, 581f, 582f)
        ),
        CryptoAsset(
            id = "ripple",
            name = "XRP",
            symbol = "XRP",
            price = 0.6234,
            priceChange24h = -0.0156,
            priceChangePercentage24h = -2.44,
            marketCap = 34000000000.0,
            volume24h = 1800000000.0,
            iconUrl = "https://assets.coingecko.com/coins/images/44/large/xrp-symbol-white-128.png",
            sparklineData = listOf(0.64f, 0.635f, 0.638f, 0.632f, 0.628f, 0.625f, 0.622f, 0.623f)
        )
    )
}

val MockCrypto.assets: List<CryptoAsset>
    get() = cryptoAssets
