package com.norlaria.bluelight;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotificationBuilderFactory
    extends Lambda<androidx.core.app.l.c_2>
    implements Function0<androidx.core.app.l.c_2> {
    public static final NotificationBuilderFactory INSTANCE = new NotificationBuilderFactory();

    NotificationBuilderFactory() {
        super(0);
    }

    @Override
    public final androidx.core.app.l.c_2 invoke() {
        // On API 26 and later the notification shows only if a channel with the id "channel_1"
        // exists.
        androidx.core.app.l.c_2 builder = new androidx.core.app.l.c_2(BluelightApp.Companion.getInstance(), "channel_1");
        builder.b(com.norlaria.bluelight.R.mipmap.ic_launcher);
        builder.b(BluelightApp.Companion.getInstance().getString(com.norlaria.bluelight.R.string.app_name));
        builder.a(-2);
        builder.c(-1);
        Context mContext = builder.a;
        Intent intent = new Intent(mContext, MainActivity.class);
        androidx.core.app.q stackBuilder = androidx.core.app.q.a(builder.a);
        stackBuilder.a(MainActivity.class);
        stackBuilder.a(intent);
        // Request code 102 for the MainActivity back-stack intent.
        builder.a(stackBuilder.a(102, 0x8000000));
        return builder;
    }

}
