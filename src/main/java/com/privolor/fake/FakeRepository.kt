/*
 * Stands in for the network-backed repository in tests by answering each operation with canned
 * data. Both fetch and mutate go through getFakeResult, which logs the operation, finds a response
 * function keyed by the operation's exact class, wraps the returned data into the operation's
 * result type, passes the operation and data to the inherited add, and returns a RepoResult.
 * Response functions receive the repository itself, so they can read the live wallet and token
 * objects and draw ids from mkId, whose counter all responders share. Operation classes with no
 * registered response throw instead of answering.
 */
package com.privolor.fake

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory
import com.tellenix.backend.CheckPinQuery
import com.tellenix.backend.CreateBillFavoriteMutation
import com.tellenix.backend.DeleteBillFavoriteMutation
import com.tellenix.backend.GetBillTypeBalanceInfoMutation
import com.tellenix.backend.LockScreenQuery
import com.tellenix.backend.NodeCacheKeyResolver
import com.tellenix.backend.PayBill2Mutation
import com.tellenix.backend.RepoResult
import com.tellenix.backend.Repository
import com.tellenix.backend.RequestRobocallMutation
import com.tellenix.backend.ResendSMSMutation
import com.tellenix.backend.SendMutation
import com.tellenix.backend.UpdateBillFavoriteNameMutation
import com.tellenix.backend.addAllWaveAdapters
import okhttp3.Call
import okhttp3.Request

private val noopFactory = Call.Factory { req: Request ->
    throw IllegalStateException("Your test is trying to hit the network via Apollo".toString())
}

@Suppress("UNCHECKED_CAST")
class FakeRepository: Repository() {
    /**
     * The dispatcher runs each task inline on the calling thread, and the normalized cache never
     * evicts, so entries stay for the life of this instance.
     */
    override val client = ApolloClient.builder()
        .serverUrl("http://localhost/")
        .normalizedCache(TestCacheFactory(LruNormalizedCacheFactory(EvictionPolicy.NO_EVICTION)), NodeCacheKeyResolver())
        .dispatcher { it.run() }
        .addAllWaveAdapters()
        .build()

    private var idSuffix = 0
    /**
     * Pre-increment makes the first id end in 1, and the counter is shared across prefixes, so
     * mkId("BF") followed by mkId("BT") yields "BF_1" then "BT_2".
     */
    fun mkId(prefix: String): String = prefix + "_" + ++idSuffix

    /**
     * Properties initialize in declaration order, so wallet and token are built before requests,
     * operationResponses and the init block exist; nothing they do during construction can rely on
     * those.
     */
    val wallet = ServerWallet(this)
    val token = ServerToken(this)

    override suspend fun <D : Operation.Data, T : Any, V : Operation.Variables> fetch(
        query: Query<D, T, V>,
        fetcher: Repository.Fetcher
    ): RepoResult<T> {
        // The fetcher is ignored, so every fetch policy receives the same canned response.
        return getFakeResult(query)
    }

    override suspend fun <D : Operation.Data, T : Any, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): RepoResult<T> {
        return getFakeResult(mutation)
    }

    private fun <D : Operation.Data, T : Any, V : Operation.Variables> getFakeResult(
        op: Operation<D, T, V>
    ): RepoResult<T> {
        // Logging happens before the lookup, so an operation with no registered response is still
        // recorded before the exception is thrown.
        logOperation(op)

        // The lookup uses the exact runtime class, so a response registered for a supertype does
        // not match a subclass.
        @Suppress("UNCHECKED_CAST")
        val dataToAdd = operationResponses[op::class.java]?.invoke(this, op)
            ?: throw Exception("Your query type ${op::class.java} has not yet been added to the " +
                    "operationResponses in FakeRepository init block. Add in FakeRepository.kt")

        // The cast widens the data type so the erased Data can be passed to wrapData; a null
        // result fails here with a NullPointerException.
        val result = (op as Operation<Operation.Data, T, V>).wrapData(dataToAdd)!!

        // Runs only after wrapping succeeds, so the inherited add never receives data that could
        // not be wrapped.
        add(op, dataToAdd)

        return RepoResult(result, op.variables(), false)
    }

    private val requests: MutableMap<Class<out Operation<*, *, *>>, MutableList<Operation<*, *, *>>> = mutableMapOf()
    private fun <O: Operation<*, *, *>> logOperation(operation: O) {
        // Keeps every call per operation class in arrival order, duplicates included.
        requests.getOrPut(operation.javaClass) { mutableListOf() }.add(operation)
    }

    /** specify how to respond when `operationCls` is seen (only specify what you need to proceed!) */
    private val operationResponses = mutableMapOf<Class<out Operation<*,*,*>>, (FakeRepository, Operation<*, *, *>) -> Operation.Data>()
    /**
     * A later call for the same class replaces the earlier function, so a test can override any
     * default from init after construction. The unchecked cast holds because getFakeResult only
     * invokes a function with an operation of the class it was stored under.
     */
    fun <OperationType : Operation<DataType, *, *>, DataType : Operation.Data> respondTo(
        operationCls: Class<OperationType>,
        responseFn: (FakeRepository, OperationType) -> DataType
    ) {
        operationResponses[operationCls] = responseFn as ((FakeRepository, Operation<*, *, *>) -> Operation.Data)
    }

    init {
        // Wallet fields are read when the mutation runs, not at registration, so changes a test
        // makes to wallet beforehand appear in the response; the transfer id is always
        // "T_test_transfer".
        respondTo(SendMutation::class.java) { repo, op ->
            SendMutation.Data(
                SendMutation.Send(
                    "Transfer",
                    SendMutation.Transfer(
                        "Transfer",
                        "T_test_transfer",
                        SendMutation.SourceWallet(
                            "Wallet",
                            repo.wallet.id,
                            repo.wallet.balance,
                            repo.wallet.partnerOrg,
                            repo.wallet.sendFeeFormula,
                            repo.wallet.sendFeeFormulaDescription,
                            SendMutation.SourceWallet.Fragments(repo.wallet.limitFragment.get(), repo.wallet.mostRecentTxHistoryFragment.get())
                        )
                    )
                )
            )
        }
        respondTo(ResendSMSMutation::class.java) { repo, op ->
            ResendSMSMutation.Data(
                ResendSMSMutation.ResendSMS(
                    "ResendSMS",
                    ResendSMSMutation.Token(
                        "Token",
                        ResendSMSMutation.Token.Fragments(repo.token.token.get())
                    )
                )
            )
        }
        // Each call consumes one id from the shared counter, so on a fresh repository the first
        // robocall id is "RC_1".
        respondTo(RequestRobocallMutation::class.java) { repo, op ->
            RequestRobocallMutation.Data(
                RequestRobocallMutation.RequestRobocall(
                    "RequestRobocall",
                    repo.mkId("RC")
                )
            )
        }
        // Two ids are drawn per call, favorite first and bill type second, so the counter advances
        // by two.
        respondTo(CreateBillFavoriteMutation::class.java) { repo, op ->
            CreateBillFavoriteMutation.Data(
                CreateBillFavoriteMutation.CreateBillFavorite(
                    "CreateBillFavorite",
                    CreateBillFavoriteMutation.Favorite(
                        "BillFavorite",
                        repo.mkId("BF")),
                    CreateBillFavoriteMutation.BillType(
                        "BillType",
                        repo.mkId("BT"),
                        listOf()
                    )
                )
            )
        }
        // The operation's variables are ignored; the bill type id is newly minted, not the one the
        // test asked to delete.
        respondTo(DeleteBillFavoriteMutation::class.java) { repo, op ->
            DeleteBillFavoriteMutation.Data(
                DeleteBillFavoriteMutation.DeleteBillFavorite(
                    "DeleteBillFavorite",
                    DeleteBillFavoriteMutation.BillType(
                        "BillType",
                        repo.mkId("BT"),
                        listOf()
                    )
                )
            )
        }
        // The returned name is always "Home", whatever name the mutation requested.
        respondTo(UpdateBillFavoriteNameMutation::class.java) { repo, op ->
            UpdateBillFavoriteNameMutation.Data(
                UpdateBillFavoriteNameMutation.UpdateBillFavoriteName(
                    "UpdateBillFavoriteName",
                    UpdateBillFavoriteNameMutation.Favorite(
                        "BillFavorite",
                        repo.mkId("BF"),
                        "Home"
                    )
                )
            )
        }
        // Success branch with every field null and no async-pending branch.
        respondTo(PayBill2Mutation::class.java) { repo, op ->
            PayBill2Mutation.Data(
                PayBill2Mutation.PayBill2(
                    response = PayBill2Mutation.Response(
                        asPayBill = PayBill2Mutation.AsPayBill(
                            payment = null,
                            userFacingError = null,
                            sourceWallet = null
                        ),
                        asAsyncPending = null
                    )
                )
            )
        }
        // Always answers with the immediate-balance branch and fixed text, never the async-pending
        // one.
        respondTo(GetBillTypeBalanceInfoMutation::class.java) { repo, op ->
            GetBillTypeBalanceInfoMutation.Data(
                GetBillTypeBalanceInfoMutation.GetBillTypeBalanceInfo(
                    response = GetBillTypeBalanceInfoMutation.Response(
                        asBillTypeBalanceInfoActual = GetBillTypeBalanceInfoMutation.AsBillTypeBalanceInfoActual(
                            balanceText = "100 CFA at 15:00"
                        ),
                        asAsyncPending = null
                    )
                )
            )
        }
        // Every PIN check reports a non-matching PIN.
        respondTo(CheckPinQuery::class.java) { repo, op ->
            CheckPinQuery.Data(checkPin = false)
        }
        // The session and user ids come from two consecutive mkId calls, so on a fresh repository
        // they are "US_1" and "U_2".
        respondTo(LockScreenQuery::class.java) { repo, op ->
            LockScreenQuery.Data(
                LockScreenQuery.Session(
                    id = repo.mkId("US"),
                    user = LockScreenQuery.User(
                        id = repo.mkId("U"),
                        appProps = LockScreenQuery.AppProps(
                            maxLockscreenUnlockAttempts = 3,
                            lockscreenEventLoggingFraction = 1.0
                        )
                    )
                )
            )
        }
    }

    private val extensionProps: MutableMap<Class<*>, Any?> = mutableMapOf()
}

/**
 * Each call returns a new instance, so id counters and registered responses are never shared
 * between tests.
 */
fun fakeRepository() = FakeRepository()
