@file:JvmName("MockCryptoKt")

package com.bellalia.app.data.mock

import com.bellalia.app.data.models.CryptoAsset

val MockCrypto.assets: List<CryptoAsset>
    get() = cryptoAssets
