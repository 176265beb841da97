#!/bin/sh
# Stand-in server's TLS: a self-signed certificate for every https host name of the app's URLs,
# made once per build dir by keytool. Nothing binary is committed.
set -e
out="$1"
[ -f "$out/server.p12" ] && exit 0
mkdir -p "$out"
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=www.shop.example" -ext "SAN=dns:api.example,dns:service.example,dns:www.app.example,dns:www.mall.example,dns:www.paymentapp.example,dns:www.quickpay.example,dns:www.shop-api.example,dns:www.shop-service.example,dns:www.shop.example,dns:www.shopapp.example,dns:www.wallet-service.example,dns:www.wallet.example" \
  -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit -keypass changeit -noprompt
