package com.evlevo.sample.services

// DTO to domain mappers.
private fun TransactionDto.toDomain() = Transaction(
    id = id,
    amountCents = amountCents,
    type = type,
    category = category,
    merchant = merchant,
    occurredOn = occurredOn,
    note = note,
)

private fun CategorySpendDto.toDomain() = CategorySpend(
    category = category,
    spentCents = spentCents,
)

private fun TrendPointDto.toDomain() = TrendPoint(
    month = month,
    spentCents = spentCents,
    incomeCents = incomeCents,
)

/**
 * Copies netCents as received, without recomputing it from incomeCents and spentCents; nested
 * lists are mapped in their original order.
 */
private fun BudgetSummaryDto.toDomain() = BudgetSummary(
    month = month,
    spentCents = spentCents,
    incomeCents = incomeCents,
    netCents = netCents,
    byCategory = byCategory.map { it.toDomain() },
    trend = trend.map { it.toDomain() },
)
