package com.bellalia.app.data.mock

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bellalia.app.data.models.ActiveInvestment
import com.bellalia.app.data.models.InvestmentPackage
import com.bellalia.app.data.models.InvestmentStatus

object MockInvestments {
    val motherAccountLevels = listOf(
        MotherAccountLevel(5, "Basic", 0.3),
        MotherAccountLevel(15, "Standard", 0.5),
        MotherAccountLevel(30, "Premium", 0.8),
        MotherAccountLevel(50, "Platinum", 1.0),
        MotherAccountLevel(100, "Gold", 1.7),
        MotherAccountLevel(250, "Diamond", 2.1)
    )

    val packages = listOf(
        InvestmentPackage(
            id = "PKG-15D",
            name = "15 Days Strategy Package",
            description = "15-day introductory yield cycle. Daily profit 1.5% (Total 22.5%). 100% principal capital refunded at maturity.",
            minAmount = 1000.0,
            maxAmount = 50000.0,
            dailyReturnPercentage = 1.5,
            durationDays = 15,
            totalReturnPercentage = 22.5,
            isPopular = false,
            features = listOf(
                "Daily Profit: 1.5%",
                "Total Return: 22.5%",
                "Mother Account Level Bonus up to +2.1%",
                "100% Principal Capital Refunded",
                "Daily interest tracking"
            ),
            iconName = "rocket_launch"
        ),
        InvestmentPackage(
            id = "PKG-30D",
            name = "30 Days Growth Package",
            description = "30-day liquidity plan. Daily profit 2.0% (Total 60.0%). 100% principal capital refunded at maturity.",
            minAmount = 5000.0,
            maxAmount = 200000.0,
            dailyReturnPercentage = 2.0,
            durationDays = 30,
            totalReturnPercentage = 60.0,
            isPopular = true,
            features = listOf(
                "Daily Profit: 2.0%",
                "Total Return: 60.0%",
                "Mother Account Level Bonus up to +2.1%",
                "100% Principal Capital Refunded",
                "Weekly portfolio report"
            ),
            iconName = "trending_up"
        ),
        InvestmentPackage(
            id = "PKG-45D",
            name = "45 Days Value Package",
            description = "45-day structured plan. Daily profit 2.5% (Total 112.5%). 100% principal capital refunded at maturity.",
            minAmount = 10000.0,
            maxAmount = 500000.0,
            dailyReturnPercentage = 2.5,
            durationDays = 45,
            totalReturnPercentage = 112.5,
            isPopular = false,
            features = listOf(
                "Daily Profit: 2.5%",
                "Total Return: 112.5%",
                "Mother Account Level Bonus up to +2.1%",
                "100% Principal Capital Refunded",
                "Priority liquidation desk"
            ),
            iconName = "diamond"
        ),
        InvestmentPackage(
            id = "PKG-60D",
            name = "60 Days Strategic Package",
            description = "60-day strategic horizon. Minimum deposit $200 (৳24,500). Daily profit 3.0% (Total 180.0%). 100% principal capital refunded at maturity.",
            minAmount = 24500.0,
            maxAmount = 1000000.0,
            dailyReturnPercentage = 3.0,
            durationDays = 60,
            totalReturnPercentage = 180.0,
            isPopular = false,
            features = listOf(
                "Minimum Deposit: $200 (৳24,500)",
                "Daily Profit: 3.0%",
                "Total Return: 180.0%",
                "Mother Account Level Bonus up to +2.1%",
                "100% Principal Capital Refunded"
            ),
            iconName = "workspace_premium"
        ),
        InvestmentPackage(
            id = "PKG-90D",
            name = "90 Days Premier Package",
            description = "90-day premier horizon. Minimum deposit $250 (৳30,625). Daily profit 4.0% (Total 360.0%). 100% principal capital refunded at maturity.",
            minAmount = 30625.0,
            maxAmount = 2500000.0,
            dailyReturnPercentage = 4.0,
            durationDays = 90,
            totalReturnPercentage = 360.0,
            isPopular = false,
            features = listOf(
                "Minimum Deposit: $250 (৳30,625)",
                "Daily Profit: 4.0%",
                "Total Return: 360.0%",
                "Mother Account Level Bonus up to +2.1%",
                "100% Principal Capital Refunded"
            ),
            iconName = "military_tech"
        ),
        InvestmentPackage(
            id = "PKG-120D",
            name = "120 Days Institutional Package",
            description = "120-day institutional horizon. Minimum deposit $300 (৳36,750). Daily profit 5.0% (Total 600.0%). 100% principal capital refunded at maturity.",
            minAmount = 36750.0,
            maxAmount = 5000000.0,
            dailyReturnPercentage = 5.0,
            durationDays = 120,
            totalReturnPercentage = 600.0,
            isPopular = false,
            features = listOf(
                "Minimum Deposit: $300 (৳36,750)",
                "Daily Profit: 5.0%",
                "Total Return: 600.0%",
                "Mother Account Level Bonus up to +2.1%",
                "100% Principal Capital Refunded"
            ),
            iconName = "stars"
        )
    )

    var activeInvestments by mutableStateOf(
        listOf(
            ActiveInvestment(
                id = "INV-001",
                packageName = "30 Days Growth Package",
                investedAmount = 25_000.0,
                dailyReturn = 500.0,
                totalEarned = 7_500.0,
                startDate = "2026-10-25",
                endDate = "2026-11-24",
                daysRemaining = 13,
                totalDays = 30,
                status = InvestmentStatus.ACTIVE,
                progress = 0.57f
            ),
            ActiveInvestment(
                id = "INV-002",
                packageName = "60 Days Strategic Package",
                investedAmount = 50_000.0,
                dailyReturn = 1_500.0,
                totalEarned = 15_000.0,
                startDate = "2026-10-10",
                endDate = "2026-12-09",
                daysRemaining = 28,
                totalDays = 60,
                status = InvestmentStatus.ACTIVE,
                progress = 0.53f
            ),
            ActiveInvestment(
                id = "INV-003",
                packageName = "15 Days Strategy Package",
                investedAmount = 10_000.0,
                dailyReturn = 150.0,
                totalEarned = 150.0,
                startDate = "2026-10-20",
                endDate = "2026-11-04",
                daysRemaining = 0,
                totalDays = 15,
                status = InvestmentStatus.COMPLETED,
                progress = 1.0f
            )
        )
    )

    fun getLevelForInvites(invites: Int): MotherAccountLevel? {
        return motherAccountLevels.lastOrNull { invites >= it.invitesRequired }
    }

    fun enrollInvestment(pkg: InvestmentPackage, amount: Double): ActiveInvestment {
        val dailyProfitAmount = (pkg.dailyReturnPercentage / 100.0) * amount
        val newInvestment = ActiveInvestment(
            id = "INV-${System.currentTimeMillis() % 100000}",
            packageName = pkg.name,
            investedAmount = amount,
            dailyReturn = dailyProfitAmount,
            totalEarned = 0.0,
            startDate = "Today",
            endDate = "${pkg.durationDays} days from now",
            daysRemaining = pkg.durationDays,
            totalDays = pkg.durationDays,
            status = InvestmentStatus.ACTIVE,
            progress = 0.0f
        )
        activeInvestments = listOf(newInvestment) + activeInvestments
        return newInvestment
    }
}
