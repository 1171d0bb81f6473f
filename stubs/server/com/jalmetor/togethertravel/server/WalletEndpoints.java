package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

import java.math.BigDecimal;

/**
 * Part of the stand-in for the app's production server (see TestServer): wallet, withdrawals,
 * privileges, points, messages and feedback.
 */
final class WalletEndpoints {

    static void register() {
    }

    /** Adds an amount (yuan) to the user's balance and records it. */
    static void addToWallet(Store store, Store.User u, String amount, String title) {
        u.balance = new BigDecimal(u.balance).add(new BigDecimal(amount)).stripTrailingZeros().toPlainString();
        Store.WalletRecord rec = new Store.WalletRecord();
        rec.user_id = u.user_id;
        rec.isadd = "1";
        rec.price = amount;
        rec.title = title;
        rec.time = Store.now();
        store.wallet.add(0, rec);
    }
}
