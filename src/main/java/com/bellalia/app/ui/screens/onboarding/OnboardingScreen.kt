package com.bellalia.app.ui.screens.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Savings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.ui.components.PrimaryButton
import com.bellalia.app.ui.navigation.Screen
import com.bellalia.app.ui.theme.primaryAccentDark

private val onboardingPages = listOf(
    OnboardingPage("Grow Your Savings", "Pick an investment plan and watch your savings grow.", Icons.Filled.Savings, "Invest"),
    OnboardingPage("Easy Deposits & Withdrawals", "Add or take out money with mobile banking.", Icons.Filled.AccountBalanceWallet, "Wallet"),
    OnboardingPage("Earn Referral Rewards", "Invite friends and earn a reward for each one who joins.", Icons.Filled.CardGiftcard, "Rewards")
)

/** Three intro pages; Skip or finishing the last page opens Login and drops onboarding. */
@Composable
fun OnboardingScreen(navController: NavController) {
    var index by remember { mutableIntStateOf(0) }
    val page = onboardingPages[index]
    val isLast = index == onboardingPages.lastIndex
    val finish = {
        navController.navigate(Screen.Login.route) {
            popUpTo(Screen.Onboarding.route) { inclusive = true }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = finish) { Text("Skip") }
        }
        Spacer(Modifier.weight(1f))
        Text(
            page.badge,
            color = primaryAccentDark,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(primaryAccentDark.copy(alpha = 0.15f))
                .padding(horizontal = 12.dp, vertical = 4.dp)
        )
        Spacer(Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(primaryAccentDark.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(page.icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = primaryAccentDark)
        }
        Spacer(Modifier.height(24.dp))
        Text(
            page.title,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            page.description,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.weight(1f))
        PrimaryButton(
            text = if (isLast) "Get Started" else "Next",
            onClick = { if (isLast) finish() else index++ }
        )
        Spacer(Modifier.height(24.dp))
    }
}
