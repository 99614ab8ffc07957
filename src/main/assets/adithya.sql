-- Schema and starting places for data/data/com.zallalio.apps.adithyaapp/databases/adithya.db,
-- run once by DataBaseHelper.createDataBase(), one statement per line.
-- latitude / longitude: decimal degrees (degrees + minutes / 60), South and West negative.
-- tz_hour: signed hours, tz_min: unsigned minutes (the zone is tz_hour + tz_min / 60).
CREATE TABLE cities (city TEXT, latitude REAL, longitude REAL, tz_hour TEXT, tz_min TEXT);
CREATE TABLE UserTable (Name TEXT, Date TEXT, Time TEXT, Place TEXT, Latitude REAL, Longitude REAL, TimeZoneValue REAL);
INSERT INTO cities VALUES ('UDUPI,KAR,IND', 13.3333333, 74.75, '+5', '30');
INSERT INTO cities VALUES ('MANGALORE,KAR,IND', 12.8666667, 74.8833333, '+5', '30');
INSERT INTO cities VALUES ('BANGALORE,KAR,IND', 12.9666667, 77.5833333, '+5', '30');
INSERT INTO cities VALUES ('MYSORE,KAR,IND', 12.3, 76.65, '+5', '30');
INSERT INTO cities VALUES ('CHENNAI,TN,IND', 13.0833333, 80.2833333, '+5', '30');
INSERT INTO cities VALUES ('MUMBAI,MAH,IND', 18.9666667, 72.8333333, '+5', '30');
INSERT INTO cities VALUES ('NEW DELHI,DEL,IND', 28.6166667, 77.2166667, '+5', '30');
INSERT INTO cities VALUES ('KOLKATA,WB,IND', 22.5666667, 88.3666667, '+5', '30');
INSERT INTO cities VALUES ('THIRUVANANTHAPURAM,KER,IND', 8.4833333, 76.95, '+5', '30');
INSERT INTO cities VALUES ('VARANASI,UP,IND', 25.3166667, 82.9666667, '+5', '30');
INSERT INTO cities VALUES ('KATHMANDU,BAG,NPL', 27.7, 85.3166667, '+5', '45');
INSERT INTO cities VALUES ('COLOMBO,WP,LKA', 6.9333333, 79.85, '+5', '30');
INSERT INTO cities VALUES ('SINGAPORE,SG,SGP', 1.2833333, 103.85, '+8', '0');
INSERT INTO cities VALUES ('DUBAI,DU,ARE', 25.2666667, 55.3, '+4', '0');
INSERT INTO cities VALUES ('LONDON,ENG,GBR', 51.5, -0.1166667, '+0', '0');
INSERT INTO cities VALUES ('NEW YORK,NY,USA', 40.7166667, -74.0, '-5', '0');
INSERT INTO cities VALUES ('SAN FRANCISCO,CA,USA', 37.7833333, -122.4166667, '-8', '0');
INSERT INTO cities VALUES ('SYDNEY,NSW,AUS', -33.8666667, 151.2166667, '+10', '0');
INSERT INTO cities VALUES ('SAO PAULO,SP,BRA', -23.55, -46.6333333, '-3', '0');
INSERT INTO cities VALUES ('JOHANNESBURG,GT,ZAF', -26.2, 28.05, '+2', '0');
