-- Sample content standing in for what the app's content server sends; the start example loads it into the app's database.
INSERT INTO urls (id, lang, name, weblink, openinapp) VALUES ('643', 'en', 'Ambassador', 'https://example.org/ambassador', 'yes');
INSERT INTO urls (id, lang, name, weblink, openinapp) VALUES ('640', 'en', 'Donate', 'https://example.org/donate', 'no');
INSERT INTO gvcategories (id, lang, name, ismap, enabledatetime) VALUES ('120', 'en', 'Daily Word', '0', '1');
INSERT INTO stations (id, lang, name, stream) VALUES ('1', 'en', 'Party 97.1', 'https://example.org/stream.mp3');
