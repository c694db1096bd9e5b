package com.evlevo.sample.services

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The production [BudgetServiceInterface]: calls the backend over the shared
 * [AuthenticatedApiClient].
 *
 * This client only translates wire shapes to the domain and turns HTTP outcomes into
 * [IllegalStateException]s carrying presentation-ready reasons.
 */
class BudgetService(
    private val api: AuthenticatedApiClient,
) : BudgetServiceInterface {

    /**
     * Nothing is sent until the flow is collected, and each collection issues a fresh GET.
     */
    override fun summary(month: String?): Flow<BudgetSummary> = flow {
        val response = api.http.get(api.url("/budget/summary")) {
            // A null month adds no query parameter at all, rather than an empty one.
            month?.let { parameter("month", it) }
        }
        // Only 200 counts as success here, so any other status, even another 2xx, throws before
        // the body is read.
        if (response.status != HttpStatusCode.OK) throw response.status.failure("Couldn't load your budget")
        emit(response.body<BudgetSummaryDto>().toDomain())
    }

    override fun transactions(month: String?, limit: Int?): Flow<List<Transaction>> = flow {
        val response = api.http.get(api.url("/transactions")) {
            month?.let { parameter("month", it) }
            // Both filters are independent; transactions(limit = 20) sends only limit=20.
            limit?.let { parameter("limit", it) }
        }
        if (response.status != HttpStatusCode.OK) throw response.status.failure("Couldn't load transactions")
        // Each DTO maps one-to-one, so an empty array emits an empty list.
        emit(response.body<List<TransactionDto>>().map(TransactionDto::toDomain))
    }

    override fun create(transaction: NewTransaction): Flow<Transaction> = flow {
        val response = api.http.post(api.url("/transactions")) {
            contentType(ContentType.Application.Json)
            // Copies every NewTransaction field into the wire DTO; no id is sent.
            setBody(
                CreateTransactionDto(
                    amountCents = transaction.amountCents,
                    type = transaction.type,
                    category = transaction.category,
                    merchant = transaction.merchant,
                    occurredOn = transaction.occurredOn,
                    note = transaction.note,
                ),
            )
        }
        // Unlike the GETs, both 201 and 200 are accepted as success.
        if (response.status != HttpStatusCode.Created && response.status != HttpStatusCode.OK) {
            throw response.status.failure("Couldn't save the transaction")
        }
        emit(response.body<TransactionDto>().toDomain())
    }

    /** Presentation-ready failure for an unexpected HTTP status. */
    private fun HttpStatusCode.failure(fallback: String): Throwable = when (this) {
        // 401 and 422 get fixed messages that ignore the fallback; any other status appends its
        // code, e.g. a 500 on summary gives "Couldn't load your budget (500).".
        HttpStatusCode.Unauthorized -> IllegalStateException(
            "Your session expired. Please sign in again.",
        )
        HttpStatusCode.UnprocessableEntity -> IllegalStateException(
            "Please check the details and try again.",
        )
        else -> IllegalStateException("$fallback (${value}).")
    }
}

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
 * Nested category and trend lists are mapped element by element, keeping their order.
 */
private fun BudgetSummaryDto.toDomain() = BudgetSummary(
    month = month,
    spentCents = spentCents,
    incomeCents = incomeCents,
    netCents = netCents,
    byCategory = byCategory.map { it.toDomain() },
    trend = trend.map { it.toDomain() },
)
