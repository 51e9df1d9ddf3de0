// Stand-in for the real backend: binds schema.graphqls to the World — root fields, the four
// scalars, and which object type an interface or union value is.
package standin.backend;

import static standin.backend.Model.obj;

import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.TypeResolutionEnvironment;
import graphql.execution.CoercedVariables;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import standin.backend.Model.Entry;
import standin.backend.Model.Merchant;
import standin.backend.Model.Session;
import standin.backend.Model.Wallet;

final class Api {
    private Api() {
    }

    /** How the app's Joda ISODateTimeFormat.dateTime() prints a UTC instant. */
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC);

    /** An operation run for the caller's session (null when the call carries none). */
    private interface Op {
        Object run(DataFetchingEnvironment env, Session session);
    }

    static GraphQL build(World world) {
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("Money", Object::toString, Money::parse))
                .scalar(scalar("DateTime", value -> DATE_TIME.format((Instant) value),
                        text -> OffsetDateTime.parse(text).toInstant()))
                .scalar(scalar("Date", Object::toString, LocalDate::parse))
                .scalar(scalar("Formula", Object::toString, text -> text))
                .type("HistoryEntry", type -> type.typeResolver(Api::objectType))
                .type("BillTypeBalanceInfoResponse", type -> type.typeResolver(Api::objectType))
                .type("BillInvoiceListResponse", type -> type.typeResolver(Api::objectType))
                .type("PayBill2Response", type -> type.typeResolver(Api::objectType))
                .type("Merchant", type -> type.dataFetcher("filteredHistoryConnection", env -> World.connection(
                        ((Merchant) env.getSource()).wallet.history, env.getArgument("last"), env.getArgument("before"))))
                .type("Wallet", type -> type.dataFetcher("historyConnection", env -> World.connection(
                        ((Wallet) env.getSource()).history, env.getArgument("last"), env.getArgument("before"))))
                .type("Query", type -> type
                        .dataFetcher("session", user((env, s) -> s))
                        .dataFetcher("currentTime", env -> Instant.now())
                        .dataFetcher("me", user((env, s) -> s.user))
                        .dataFetcher("checkPin", user((env, s) -> world.checkPin(s, env.getArgument("pin"))))
                        .dataFetcher("support", anyone((env, s) -> world.support(env.getArgument("countryIso2"), s)))
                        .dataFetcher("billInvoiceListPolling", user((env, s) ->
                                world.billInvoices(env.getArgument("billTypeId"), env.getArgument("partialFields")))))
                .type("Mutation", type -> type
                        .dataFetcher("signup", anyone((env, s) -> obj("token", world.signup(env.getArgument("name"),
                                env.getArgument("mobile"), env.getArgument("pin")), "partnerOrg",
                                World.countryOf(env.getArgument("mobile")).partnerOrg())))
                        .dataFetcher("resendSMS", anyone((env, s) -> obj("token", world.resendSms(env.getArgument("tokenId")))))
                        .dataFetcher("requestRobocall", anyone((env, s) ->
                                obj("robocallId", world.requestRobocall(env.getArgument("tokenId")))))
                        .dataFetcher("verifySMS", anyone((env, s) -> {
                            Session opened = world.verifySms(env.getArgument("tokenId"),
                                    env.getArgument("code"), env.getArgument("name"), env.getArgument("pin"));
                            // The sign-up's later calls carry it as a cookie until the app keeps it.
                            env.getGraphQlContext().put("opened", opened);
                            return obj("session", opened);
                        }))
                        .dataFetcher("signupMerchant", user((env, s) ->
                                obj("session", world.signupMerchant(s, env.getArgument("contractVersion")))))
                        .dataFetcher("agreeToMerchantContract", user((env, s) ->
                                obj("isOk", world.agreeToMerchantContract(s, env.getArgument("contractVersion")))))
                        .dataFetcher("agreeToKycBusinessTerms", user((env, s) ->
                                obj("me", world.agreeToKycBusinessTerms(s, (Integer) input(env, "input").get("version")))))
                        .dataFetcher("authorizeQrCharge", user((env, s) -> world.authorizeQrCharge(s, env.getArgument("url"),
                                env.getArgument("amount"), env.getArgument("clientId"),
                                Boolean.TRUE.equals(env.getArgument("supportsVerification")))))
                        .dataFetcher("verifyQrCharge", user((env, s) ->
                                world.verifyQrCharge(s, env.getArgument("tokenId"), env.getArgument("authCode"))))
                        .dataFetcher("refundMerchantSale", user((env, s) ->
                                world.refund(s, env.getArgument("transferId"), env.getArgument("refundPin"))))
                        .dataFetcher("merchantSweep", user((env, s) -> world.merchantSweep(s, env.getArgument("amount"),
                                env.getArgument("walletId"), env.getArgument("idempotencyKey"))))
                        .dataFetcher("logout", anyone((env, s) -> world.logout(s)))
                        .dataFetcher("reportClientInfo", anyone((env, s) -> {
                            World.log("Client info: " + env.getArgument("clientInfo"));
                            return obj("succeeded", true);
                        }))
                        .dataFetcher("savePushNotificationToken", user((env, s) -> {
                            s.user.pushToken = env.getArgument("pushNotificationToken");
                            return obj("succeeded", true);
                        }))
                        // The stand-in sends no push notifications, so there is never one to acknowledge.
                        .dataFetcher("acknowledgePushNotification", user((env, s) -> obj("succeeded", false)))
                        .dataFetcher("saveDocumentInfo", user((env, s) -> world.saveDocumentInfo(s, env.getArguments())))
                        .dataFetcher("getBillTypeBalanceInfo", user((env, s) ->
                                world.billBalance(env.getArgument("billTypeId"), env.getArgument("accountInfo"))))
                        .dataFetcher("payBill2", user((env, s) -> world.payBill(s, env.getArgument("id"),
                                env.getArgument("billAmount"), env.getArgument("sendAmount"), env.getArgument("fields"),
                                env.getArgument("clientId"))))
                        .dataFetcher("createBillFavorite", user((env, s) -> world.createBillFavorite(s, input(env, "input"))))
                        .dataFetcher("deleteBillFavorite", user((env, s) ->
                                world.deleteBillFavorite(s, (String) input(env, "input").get("id"))))
                        .dataFetcher("updateBillFavoriteName", user((env, s) -> world.renameBillFavorite(s,
                                env.getArgument("billFavoriteOpaqueId"), env.getArgument("name"))))
                        .dataFetcher("send", user((env, s) -> world.send(s, input(env, "transfer"), env.getArgument("pin"))))
                        .dataFetcher("payMerchant", user((env, s) -> world.payMerchant(s, env.getArgument("merchantId"),
                                env.getArgument("amount"), env.getArgument("idempotencyKey")))))
                .build();
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schemaText()), wiring))
                .build();
    }

    private static String schemaText() {
        try (InputStream in = Api.class.getResourceAsStream("schema.graphqls")) {
            if (in == null) {
                throw new IllegalStateException("standin/backend/schema.graphqls is not on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static DataFetcher<Object> anyone(Op op) {
        return env -> op.run(env, env.getGraphQlContext().get("session"));
    }

    /** An operation that needs a logged-in user. */
    private static DataFetcher<Object> user(Op op) {
        return env -> {
            Session session = env.getGraphQlContext().get("session");
            if (session == null) {
                throw new UserError("logged-out-user-session", "Your session has ended. Please log in again.");
            }
            return op.run(env, session);
        };
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> input(DataFetchingEnvironment env, String name) {
        return (Map<String, Object>) env.getArgument(name);
    }

    /** History entries carry their type in {@link Entry#kind}; union members in a "__typename" key. */
    private static GraphQLObjectType objectType(TypeResolutionEnvironment env) {
        Object value = env.getObject();
        String name = value instanceof Entry entry ? entry.kind : (String) ((Map<?, ?>) value).get("__typename");
        return env.getSchema().getObjectType(name);
    }

    /** A scalar travelling as a string: {@code out} writes a value, {@code in} reads one. */
    private static GraphQLScalarType scalar(String name, Function<Object, String> out, Function<String, Object> in) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, String>() {
            @Override
            public String serialize(Object value, GraphQLContext context, Locale locale) {
                return value instanceof String text ? text : out.apply(value);
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                try {
                    return in.apply((String) input);
                } catch (RuntimeException e) {
                    throw new CoercingParseValueException("Not a " + name + ": " + input, e);
                }
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                if (!(input instanceof StringValue text)) {
                    throw new CoercingParseLiteralException("A " + name + " is written as a string");
                }
                return parseValue(text.getValue(), context, locale);
            }
        }).build();
    }
}
