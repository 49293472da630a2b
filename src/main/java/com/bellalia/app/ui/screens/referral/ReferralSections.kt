package com.bellalia.app.ui.screens.referral

import com.bellalia.app.ui.components.BackHeader
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bellalia.app.core.utils.formatCurrency
import com.bellalia.app.data.mock.MotherAccountLevel
import com.bellalia.app.data.models.Referral
import com.bellalia.app.data.models.ReferralSummary
import com.bellalia.app.data.models.ReferralTier
import com.bellalia.app.data.models.User
import com.bellalia.app.ui.navigation.Screen
import com.bellalia.app.ui.screens.deposit.resetCopiedToast
import com.bellalia.app.ui.theme.primaryAccentDark
import com.bellalia.app.ui.theme.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun SectionCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(Modifier.padding(14.dp)) { content() }
    }
}

@Composable
private fun LabelValue(label: String, value: String) {
    Column {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        Text(value, color = MaterialTheme.colorScheme.onBackground, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
internal fun ReferralHeader(navController: NavController) {
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        BackHeader(navController, "Referral Program")
        TextButton(onClick = { navController.navigate(Screen.ReferralTree.route) }) {
            Text("Referral Tree", color = primaryAccentDark, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
internal fun ReferralStats(referralData: ReferralSummary, currentMotherLevel: MotherAccountLevel) {
    SectionCard {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            LabelValue("Total Referrals", "${referralData.totalReferrals}")
            LabelValue("Active", "${referralData.activeReferrals}")
            LabelValue("Total Earnings", referralData.totalEarnings.formatCurrency())
        }
        Spacer(Modifier.height(12.dp))
        Text("Mother Account Level", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(currentMotherLevel.levelName, color = MaterialTheme.colorScheme.onBackground, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text("+${currentMotherLevel.extraPercentage}%", color = success, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
internal fun ReferralLinkCard(
    user: User,
    clipboardManager: ClipboardManager,
    scope: CoroutineScope,
    copiedCodeToast: MutableState<Boolean>,
    referralLink: String,
    context: Context,
    copiedLinkToast: MutableState<Boolean>,
    referralData: ReferralSummary
) {
    SectionCard {
        LabelValue("Your Referral Code", user.referralCode)
        Spacer(Modifier.height(8.dp))
        Text(referralLink, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = {
                clipboardManager.setText(AnnotatedString(user.referralCode))
                copiedCodeToast.value = true
                scope.launch { resetCopiedToast(copiedCodeToast) }
            }) { Text("Copy Code", color = primaryAccentDark) }
            TextButton(onClick = {
                clipboardManager.setText(AnnotatedString(referralLink))
                copiedLinkToast.value = true
                scope.launch { resetCopiedToast(copiedLinkToast) }
            }) { Text("Copy Link", color = primaryAccentDark) }
            TextButton(onClick = {
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, referralLink)
                }
                context.startActivity(Intent.createChooser(send, null))
            }) { Text("Share", color = primaryAccentDark) }
        }
        if (copiedCodeToast.value) Text("Code copied", color = success, fontSize = 11.sp)
        if (copiedLinkToast.value) Text("Link copied", color = success, fontSize = 11.sp)
    }
}

@Composable
internal fun ReferralTiers(tiers: List<ReferralTier>) {
    SectionCard {
        Text("Commission Tiers", color = MaterialTheme.colorScheme.onBackground, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        tiers.forEach { tier ->
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(tier.label, color = MaterialTheme.colorScheme.onBackground, fontSize = 12.sp, modifier = Modifier.weight(1f))
                Text("${tier.commissionPercentage}%", color = primaryAccentDark, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(12.dp))
                Text("${tier.memberCount} members", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            }
        }
    }
}

@Composable
internal fun ReferralFilter(selectedDateFilter: MutableState<String>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf("All", "Today", "Yesterday", "Week", "Month").forEach { f ->
            val isSelected = selectedDateFilter.value == f
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isSelected) primaryAccentDark else MaterialTheme.colorScheme.surfaceVariant)
                    .clickable { selectedDateFilter.value = f }
                    .padding(horizontal = 12.dp, vertical = 6.dp)
            ) {
                Text(
                    f, color = if (isSelected) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                )
            }
        }
    }
}

@Composable
internal fun ReferralMember(member: Referral) {
    SectionCard {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(member.userName, color = MaterialTheme.colorScheme.onBackground, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Row {
                    Text("Tier ${member.tier}", color = primaryAccentDark, fontSize = 11.sp)
                    Spacer(Modifier.width(8.dp))
                    Text(member.joinedDate, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(member.totalInvested.formatCurrency(), color = MaterialTheme.colorScheme.onBackground, fontSize = 12.sp)
                Text(member.commissionEarned.formatCurrency(), color = success, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
internal fun ReferralFooter() {
    Text(
        "Commissions are credited to your wallet as referral bonuses once your team members' deposits are confirmed.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 11.sp,
        modifier = Modifier.padding(bottom = 16.dp)
    )
}
